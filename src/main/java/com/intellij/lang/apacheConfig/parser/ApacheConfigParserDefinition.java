/*
 * Supplies the IntelliJ platform with what it needs to parse Apache configuration files: a lexer,
 * a parser, the file node type and the token sets for whitespace and comments. After parsing,
 * createElement wraps each AST node in a PSI class chosen by its element type, and createFile
 * wraps the whole file. The platform calls these factory methods, and the class keeps no state
 * between calls.
 */
package com.intellij.lang.apacheConfig.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lang.apacheConfig.ApacheConfigLanguage;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigLexer;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.lang.apacheConfig.psi.ACDirective;
import com.intellij.lang.apacheConfig.psi.ACElement;
import com.intellij.lang.apacheConfig.psi.ACFile;
import com.intellij.lang.apacheConfig.psi.ACSection;
import com.intellij.lang.apacheConfig.psi.ACWhitespace;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;

public class ApacheConfigParserDefinition implements ParserDefinition {

    @NotNull
    public Lexer createLexer(Project project) {
        return new ApacheConfigLexer();
    }

    public PsiParser createParser(Project project) {
        return new ApacheConfigParser(project);
    }

    public IFileElementType getFileNodeType() {
        return ApacheConfigElementTypes.FILE;
    }

    @NotNull
    public TokenSet getWhitespaceTokens() {
        return ApacheConfigElementTypes.WHITE_SPACES;
    }

    @NotNull
    public TokenSet getCommentTokens() {
        return ApacheConfigElementTypes.COMMENTS;
    }

    @NotNull
    public TokenSet getStringLiteralElements() {
        // No token type is reported as a string literal.
        return TokenSet.EMPTY;
    }

    @NotNull
    public PsiElement createElement(ASTNode node) {
        // custom psi elements
        final IElementType elementType = node.getElementType();
        // Element types are compared by identity, which works because each IElementType is a
        // single registered instance.
        if (elementType == ApacheConfigElementTypes.SECTION) {
            return new ACSection(node);
        } else if (elementType == ApacheConfigElementTypes.WHITE_SPACE) {
            return new ACWhitespace(node);
        } else if (elementType == ApacheConfigElementTypes.DIRECTIVE) {
            return new ACDirective(node);
        } else if (elementType == ApacheConfigElementTypes.ARGUMENT) {
            return new ACArgument(node);
        } else {
            // Every node type not matched above, whatever it is, gets the generic ACElement
            // wrapper, so this method never returns null.
            return new ACElement(node);
        }
    }

    public PsiFile createFile(FileViewProvider viewProvider) {
        return new ACFile(viewProvider, ApacheConfigLanguage.INSTANCE);
    }

    /**
     * Whitespace may be added or removed freely between any two tokens, whatever their types.
     */
    public SpaceRequirements spaceExistenceTypeBetweenTokens(ASTNode left, ASTNode right) {
        return SpaceRequirements.MAY;
    }

}
