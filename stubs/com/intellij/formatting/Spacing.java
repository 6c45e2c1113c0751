// Stand-in for the IDE platform.
package com.intellij.formatting;

public class Spacing {
	final int myMinSpaces;
	final int myMinLineFeeds;
	final boolean myKeepLineBreaks;
	final int myKeepBlankLines;

	private Spacing(int minSpaces, int minLineFeeds, boolean keepLineBreaks, int keepBlankLines) {
		myMinSpaces = minSpaces;
		myMinLineFeeds = minLineFeeds;
		myKeepLineBreaks = keepLineBreaks;
		myKeepBlankLines = keepBlankLines;
	}

	/**
	 * maxSpaces is dropped here; the platform's Spacing also caps the spaces at it.
	 */
	public static Spacing createSpacing(int minSpaces, int maxSpaces, int minLineFeeds, boolean keepLineBreaks, int keepBlankLines) {
		return new Spacing(minSpaces, minLineFeeds, keepLineBreaks, keepBlankLines);
	}
}
