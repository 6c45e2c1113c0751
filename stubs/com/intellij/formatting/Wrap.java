// Stand-in for the IDE platform.
package com.intellij.formatting;

public class Wrap {
	public static Wrap createWrap(WrapType type, boolean wrapFirstElement) {
		return new Wrap();
	}
}
