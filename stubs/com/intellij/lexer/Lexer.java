// Stand-in for the IDE platform.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

public abstract class Lexer {
	public abstract void start(CharSequence buffer, int startOffset, int endOffset, int initialState);

	public abstract IElementType getTokenType();

	public abstract int getTokenStart();

	public abstract int getTokenEnd();

	public abstract void advance();
}
