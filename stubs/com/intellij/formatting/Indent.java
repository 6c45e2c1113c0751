// Stand-in for the IDE platform.
package com.intellij.formatting;

public class Indent {
	private static final Indent NONE = new Indent(0, false);
	/**
	 * Always four spaces here; the platform takes the indent size from code style settings.
	 */
	private static final Indent NORMAL = new Indent(4, false);
	private static final Indent ABSOLUTE_NONE = new Indent(0, true);

	private final int mySpaces;
	private final boolean myAbsolute;

	private Indent(int spaces, boolean absolute) {
		mySpaces = spaces;
		myAbsolute = absolute;
	}

	public static Indent getNoneIndent() {
		return NONE;
	}

	public static Indent getNormalIndent() {
		return NORMAL;
	}

	public static Indent getAbsoluteNoneIndent() {
		return ABSOLUTE_NONE;
	}

	int column(int parentColumn) {
		return myAbsolute ? mySpaces : parentColumn + mySpaces;
	}
}
