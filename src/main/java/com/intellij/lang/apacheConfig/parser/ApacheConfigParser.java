/*
 * Turns the token stream into a tree of directives and nested sections under one root marker.
 * parse opens the root and parseBody walks the tokens: an IDENTIFIER starts a directive whose
 * following argument tokens become ARGUMENT nodes, and a TAG_START starts a section that wraps a
 * header, a recursive body and a footer. Tokens matching neither, such as comments, are stepped
 * over and stay children of whatever node is open. Every marker is closed before its method
 * returns, so the nesting of markers follows the nesting of calls.
 */
package com.intellij.lang.apacheConfig.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.openapi.project.Project;
import com.intellij.psi.tree.IElementType;

/**
 * Builds directives and sections, each section holding its header, its directives and sections, and
 * its footer. A token that starts neither stays where it is.
 */
public class ApacheConfigParser implements PsiParser {

    public ApacheConfigParser(Project project) {
    }

    public ASTNode parse(IElementType root, PsiBuilder builder) {
        final PsiBuilder.Marker file = builder.mark();
        parseBody(builder, false);
        file.done(root);
        return builder.getTreeBuilt();
    }

    private static void parseBody(PsiBuilder builder, boolean inSection) {
        // Inside a section the loop stops at END_TAG_START so the caller can take it as the
        // footer; at top level there is no such stop, and a stray END_TAG_START falls to the last
        // branch and is skipped.
        while (!builder.eof() && !(inSection && builder.getTokenType() == ApacheConfigElementTypes.END_TAG_START)) {
            if (builder.getTokenType() == ApacheConfigElementTypes.IDENTIFIER) {
                final PsiBuilder.Marker directive = builder.mark();
                // The name is consumed first, so parseArguments starts at the first argument; for
                // example "Order allow,deny" gives DIRECTIVE(IDENTIFIER ARGUMENT(ARG_LEXEM)).
                builder.advanceLexer();
                parseArguments(builder);
                directive.done(ApacheConfigElementTypes.DIRECTIVE);
            } else if (builder.getTokenType() == ApacheConfigElementTypes.TAG_START) {
                parseSection(builder);
            } else {
                // Advancing here guarantees progress, so the loop always reaches eof or its stop
                // token.
                builder.advanceLexer();
            }
        }
    }

    private static void parseSection(PsiBuilder builder) {
        final PsiBuilder.Marker section = builder.mark();
        final PsiBuilder.Marker header = builder.mark();
        parseTag(builder);
        header.done(ApacheConfigElementTypes.SECTION_HEADER);
        // A nested section recurses through parseBody back into parseSection.
        parseBody(builder, true);
        // At end of input there is no footer: an unclosed section ends after its last body token
        // and has no SECTION_FOOTER child.
        if (!builder.eof()) {
            final PsiBuilder.Marker footer = builder.mark();
            parseTag(builder);
            footer.done(ApacheConfigElementTypes.SECTION_FOOTER);
        }
        section.done(ApacheConfigElementTypes.SECTION);
    }

    /** The open token, the name, the arguments and the close token, as far as they are there. */
    private static void parseTag(PsiBuilder builder) {
        // Consumes TAG_START or END_TAG_START without checking; callers only arrive on one of
        // those, since parseBody stops only at eof or END_TAG_START.
        builder.advanceLexer();
        if (builder.getTokenType() == ApacheConfigElementTypes.IDENTIFIER) {
            builder.advanceLexer();
        }
        parseArguments(builder);
        // A missing '>' is tolerated: the header or footer then ends after its last argument.
        if (builder.getTokenType() == ApacheConfigElementTypes.TAG_END) {
            builder.advanceLexer();
        }
    }

    private static void parseArguments(PsiBuilder builder) {
        // A plain ARG_LEXEM is a whole argument by itself. A QUOTE opens an argument that takes at
        // most one ARG_LEXEM and one closing QUOTE, so an empty pair "" gives ARGUMENT(QUOTE
        // QUOTE).
        while (builder.getTokenType() == ApacheConfigElementTypes.ARG_LEXEM || builder.getTokenType() == ApacheConfigElementTypes.QUOTE) {
            final PsiBuilder.Marker argument = builder.mark();
            final boolean quoted = builder.getTokenType() == ApacheConfigElementTypes.QUOTE;
            builder.advanceLexer();
            if (quoted && builder.getTokenType() == ApacheConfigElementTypes.ARG_LEXEM) {
                builder.advanceLexer();
            }
            // Without a closing quote, the argument ends after its content.
            if (quoted && builder.getTokenType() == ApacheConfigElementTypes.QUOTE) {
                builder.advanceLexer();
            }
            argument.done(ApacheConfigElementTypes.ARGUMENT);
        }
    }
}
