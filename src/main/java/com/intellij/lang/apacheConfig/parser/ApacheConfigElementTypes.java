/*
 * Declares the node types the parser builds above the tokens, plus token sets for whitespace and
 * comments. Because the interface extends the token types, one name reaches both kinds.
 */
package com.intellij.lang.apacheConfig.parser;

import com.intellij.lang.apacheConfig.ApacheConfigLanguage;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;

/**
 * The tree's node types; the token types are the same objects under this name too.
 */
public interface ApacheConfigElementTypes extends ApacheConfigTokenTypes {
    /**
     * Type of the tree's root, covering the whole file.
     */
    IFileElementType FILE = new IFileElementType("FILE", ApacheConfigLanguage.INSTANCE);
    IElementType SECTION = new IElementType("SECTION", ApacheConfigLanguage.INSTANCE);
    IElementType SECTION_HEADER = new IElementType("SECTION_HEADER", ApacheConfigLanguage.INSTANCE);
    IElementType SECTION_FOOTER = new IElementType("SECTION_FOOTER", ApacheConfigLanguage.INSTANCE);
    IElementType DIRECTIVE = new IElementType("DIRECTIVE", ApacheConfigLanguage.INSTANCE);
    IElementType ARGUMENT = new IElementType("ARGUMENT", ApacheConfigLanguage.INSTANCE);

    /**
     * Single-token sets: only WHITE_SPACE counts as whitespace and only END_OF_LINE_COMMENT counts
     * as a comment.
     */
    TokenSet WHITE_SPACES = TokenSet.create(WHITE_SPACE);
    TokenSet COMMENTS = TokenSet.create(END_OF_LINE_COMMENT);
}
