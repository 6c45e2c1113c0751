package com.intellij.lang.apacheConfig.lexer;

import com.intellij.lexer.Lexer;
import com.intellij.psi.tree.IElementType;

/**
 * A line's first word is a directive's name, a comment when it starts with '#', or a section's tag when
 * it starts with '<'; the other words are arguments, plain or quoted. A backslash before a line break
 * continues the line.
 */
public class ApacheConfigLexer extends Lexer {
	private static final int LINE_START = 0;
	private static final int NAME = 1;
	private static final int ARGUMENTS = 2;

	private CharSequence myBuffer;
	private int myEndOffset;
	private int myTokenStart;
	private int myTokenEnd;
	private IElementType myTokenType;
	private int myState;
	private boolean myInTag;
	private boolean myInQuotes;

	@Override
	public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
		myBuffer = buffer;
		myEndOffset = endOffset;
		myTokenEnd = startOffset;
		myState = initialState;
		myInTag = false;
		myInQuotes = false;
		advance();
	}

	@Override
	public IElementType getTokenType() {
		return myTokenType;
	}

	@Override
	public int getTokenStart() {
		return myTokenStart;
	}

	@Override
	public int getTokenEnd() {
		return myTokenEnd;
	}

	@Override
	public void advance() {
		myTokenStart = myTokenEnd;
		if (myTokenStart >= myEndOffset) {
			myTokenType = null;
			return;
		}
		final char c = myBuffer.charAt(myTokenStart);
		int end = myTokenStart + 1;
		if (myInQuotes && c != '"' && c != '\n') {
			// A quoted value runs to the closing quote or the line's end; a backslash escapes a quote.
			myTokenType = ApacheConfigTokenTypes.ARG_LEXEM;
			for (end = myTokenStart; end < myEndOffset && myBuffer.charAt(end) != '"' && myBuffer.charAt(end) != '\n'; end++) {
				if (myBuffer.charAt(end) == '\\' && end + 1 < myEndOffset && myBuffer.charAt(end + 1) == '"') {
					end++;
				}
			}
		} else if (spaceLength(myTokenStart) > 0) {
			myTokenType = ApacheConfigTokenTypes.WHITE_SPACE;
			for (end = myTokenStart; end < myEndOffset && spaceLength(end) > 0; end += spaceLength(end)) {
				if (myBuffer.charAt(end) == '\n') {
					myState = LINE_START;
					myInTag = false;
					myInQuotes = false;
				}
			}
		} else if (myState == LINE_START && c == '#') {
			myTokenType = ApacheConfigTokenTypes.END_OF_LINE_COMMENT;
			while (end < myEndOffset && myBuffer.charAt(end) != '\n') {
				end++;
			}
		} else if (myState == LINE_START && c == '<') {
			final boolean closing = end < myEndOffset && myBuffer.charAt(end) == '/';
			myTokenType = closing ? ApacheConfigTokenTypes.END_TAG_START : ApacheConfigTokenTypes.TAG_START;
			end += closing ? 1 : 0;
			myState = NAME;
			myInTag = true;
		} else if (myInTag && c == '>') {
			myTokenType = ApacheConfigTokenTypes.TAG_END;
			myInTag = false;
		} else if (myState == ARGUMENTS && c == '"') {
			myTokenType = ApacheConfigTokenTypes.QUOTE;
			myInQuotes = !myInQuotes;
		} else {
			myTokenType = myState == ARGUMENTS ? ApacheConfigTokenTypes.ARG_LEXEM : ApacheConfigTokenTypes.IDENTIFIER;
			myState = ARGUMENTS;
			while (end < myEndOffset && spaceLength(end) == 0 && !(myInTag && myBuffer.charAt(end) == '>')) {
				end++;
			}
		}
		myTokenEnd = end;
	}

	/** The length of the whitespace at the offset: a blank, a line break, or a backslash before a line break. */
	private int spaceLength(int offset) {
		final char c = myBuffer.charAt(offset);
		if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
			return 1;
		}
		return c == '\\' && offset + 1 < myEndOffset && myBuffer.charAt(offset + 1) == '\n' ? 2 : 0;
	}
}
