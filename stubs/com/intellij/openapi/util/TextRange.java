// Stand-in for the IDE platform.
package com.intellij.openapi.util;

public class TextRange {
	private final int myStartOffset;
	private final int myEndOffset;

	/**
	 * No check that start is not past end here; the platform's constructor rejects that.
	 */
	public TextRange(int startOffset, int endOffset) {
		myStartOffset = startOffset;
		myEndOffset = endOffset;
	}

	public int getStartOffset() {
		return myStartOffset;
	}

	public int getEndOffset() {
		return myEndOffset;
	}

	public int getLength() {
		return myEndOffset - myStartOffset;
	}

	public boolean contains(TextRange range) {
		return myStartOffset <= range.myStartOffset && range.myEndOffset <= myEndOffset;
	}

	@Override
	public String toString() {
		return "(" + myStartOffset + "," + myEndOffset + ")";
	}
}
