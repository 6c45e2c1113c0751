/*
 * Turns a directive argument node into a PSI element that other languages can be injected into.
 * updateText changes the argument's text. If an ARG_LEXEM leaf exists, its text is replaced in
 * place. Otherwise a new leaf is added, and for a quoted argument it goes before the closing
 * quote. The escaper maps text one to one between the host and the injected fragment, because no
 * escapes are decoded.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.LiteralTextEscaper;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLanguageInjectionHost;
import com.intellij.psi.impl.source.tree.LeafElement;

import org.jetbrains.annotations.NotNull;

public class ACArgument extends ACElement implements PsiLanguageInjectionHost {

    public ACArgument(@NotNull ASTNode node) {
        super(node);
    }

    public String toString() {
        return "ACArgument(" + getText() + ")";
    }

    @Override
    public boolean isValidHost() {
        return true;
    }

    @Override
    public PsiLanguageInjectionHost updateText(@NotNull String text) {
        ASTNode valueNode = getNode().findChildByType(ApacheConfigTokenTypes.ARG_LEXEM);
        if (valueNode != null) {
            // replaceWithText exists only on leaf nodes, so the lexeme child is expected to be a
            // leaf.
            assert (valueNode instanceof LeafElement);
            ((LeafElement) valueNode).replaceWithText(text);
        } else {
            // A null anchor makes addLeaf append the new leaf after all existing children.
            ASTNode anchor = null;
            ASTNode open = getNode().findChildByType(ApacheConfigTokenTypes.QUOTE);
            if (open != null) {
                PsiElement sibling = open.getPsi().getNextSibling();
                if (sibling != null && sibling.getNode() != null) {
                    // Searching for a QUOTE from the node after the opening quote finds the
                    // closing one, so for an empty "" the new leaf lands between the two quotes.
                    anchor = getNode().findChildByType(ApacheConfigTokenTypes.QUOTE, sibling.getNode());
                }
            }
            getNode().addLeaf(ApacheConfigTokenTypes.ARG_LEXEM, text, anchor);
        }
        return this;
    }

    @NotNull
    @Override
    public LiteralTextEscaper<? extends PsiLanguageInjectionHost> createLiteralTextEscaper() {
        return new LiteralTextEscaper<ACArgument>(this) {
            @Override
            public boolean decode(@NotNull TextRange rangeInsideHost, @NotNull StringBuilder outChars) {
                // Copies the argument's own text over the range unchanged; nothing is unescaped,
                // so decoding always succeeds.
                outChars.append(getText(), rangeInsideHost.getStartOffset(), rangeInsideHost.getEndOffset());
                return true;
            }

            @Override
            public int getOffsetInHost(int offsetInDecoded, @NotNull TextRange rangeInsideHost) {
                int offsetInHost = rangeInsideHost.getStartOffset() + offsetInDecoded;
                // Since decoding is an identity copy, a range starting at 1 with decoded offset 3
                // maps to host offset 4; any result past the range end gives -1.
                return offsetInHost >= 0 && offsetInHost <= rangeInsideHost.getEndOffset() ? offsetInHost : -1;
            }

            @Override
            public boolean isOneLine() {
                return true;
            }
        };
    }
}
