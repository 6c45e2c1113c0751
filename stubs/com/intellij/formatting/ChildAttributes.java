// Stand-in for the IDE platform.
package com.intellij.formatting;

public class ChildAttributes {
	private final Indent myChildIndent;

	/**
	 * This stub drops the alignment, which the platform class keeps for getAlignment.
	 */
	public ChildAttributes(Indent childIndent, Alignment alignment) {
		myChildIndent = childIndent;
	}

	public Indent getChildIndent() {
		return myChildIndent;
	}
}
