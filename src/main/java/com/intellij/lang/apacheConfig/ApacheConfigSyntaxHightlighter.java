/*
 * Maps three token types to editor color keys: IDENTIFIER (directive names and section names
 * alike), ARG_LEXEM (plain argument text and the text inside quotes) and END_OF_LINE_COMMENT.
 * Every other token, such as quotes, tag brackets and whitespace, gets no key. Each call of
 * getHighlightingLexer gives a fresh ApacheConfigLexer, while the static map is shared by all
 * instances and by callers of getTextAttributesMap.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.lang.apacheConfig.lexer.ApacheConfigLexer;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Highlights directive and section names, arguments and comments.
 */
public class ApacheConfigSyntaxHightlighter implements SyntaxHighlighter
{
	private static final Map<IElementType, TextAttributesKey> ATTRIBUTES = new HashMap<IElementType, TextAttributesKey>();

	static
	{
		ATTRIBUTES.put(ApacheConfigTokenTypes.IDENTIFIER, TextAttributesKey.createTextAttributesKey("APACHE_CONFIG_DIRECTIVE_NAME"));
		ATTRIBUTES.put(ApacheConfigTokenTypes.ARG_LEXEM, TextAttributesKey.createTextAttributesKey("APACHE_CONFIG_ARGUMENT"));
		ATTRIBUTES.put(ApacheConfigTokenTypes.END_OF_LINE_COMMENT, TextAttributesKey.createTextAttributesKey("APACHE_CONFIG_COMMENT"));
	}

	/**
	 * Returns the live static map rather than a copy, so a change made through it affects every
	 * highlighter.
	 */
	public static Map<IElementType, TextAttributesKey> getTextAttributesMap()
	{
		return ATTRIBUTES;
	}

	@NotNull
	@Override
	public Lexer getHighlightingLexer()
	{
		return new ApacheConfigLexer();
	}

	@NotNull
	@Override
	public TextAttributesKey[] getTokenHighlights(final IElementType tokenType)
	{
		final TextAttributesKey key = ATTRIBUTES.get(tokenType);
		// An empty array, never null, marks a token that has no color.
		return key == null ? new TextAttributesKey[0] : new TextAttributesKey[]{key};
	}
}
