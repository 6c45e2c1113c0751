package com.intellij.lang.apacheConfig.lexer;

import com.intellij.lang.apacheConfig.ApacheConfigLanguage;
import com.intellij.psi.tree.IElementType;

public interface ApacheConfigTokenTypes {
	IElementType WHITE_SPACE = new IElementType("WHITE_SPACE", ApacheConfigLanguage.INSTANCE);
	IElementType END_OF_LINE_COMMENT = new IElementType("END_OF_LINE_COMMENT", ApacheConfigLanguage.INSTANCE);
	// The name of a directive or a section.
	IElementType IDENTIFIER = new IElementType("IDENTIFIER", ApacheConfigLanguage.INSTANCE);
	IElementType ARG_LEXEM = new IElementType("ARG_LEXEM", ApacheConfigLanguage.INSTANCE);
	IElementType QUOTE = new IElementType("QUOTE", ApacheConfigLanguage.INSTANCE);
	// "<" before a section's name, "</" before a section's closing name, and ">" after either.
	IElementType TAG_START = new IElementType("TAG_START", ApacheConfigLanguage.INSTANCE);
	IElementType END_TAG_START = new IElementType("END_TAG_START", ApacheConfigLanguage.INSTANCE);
	IElementType TAG_END = new IElementType("TAG_END", ApacheConfigLanguage.INSTANCE);
}
