// Stand-in for the IDE platform.
package com.intellij.openapi.options.colors;

public class ColorDescriptor {
	public static final ColorDescriptor[] EMPTY_ARRAY = new ColorDescriptor[0];
}
