// Stand-in for the IDE platform.
package com.intellij.formatting;

public class ChildAttributes {
	public ChildAttributes(Indent childIndent, Alignment alignment) {
	}
}
