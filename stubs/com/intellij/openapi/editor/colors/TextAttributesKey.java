// Stand-in for the IDE platform.
package com.intellij.openapi.editor.colors;

public class TextAttributesKey {
	private final String myExternalName;

	private TextAttributesKey(String externalName) {
		myExternalName = externalName;
	}

	public static TextAttributesKey createTextAttributesKey(String externalName) {
		// A new key on each call here; the platform returns one shared key per name.
		return new TextAttributesKey(externalName);
	}

	@Override
	public String toString() {
		return myExternalName;
	}
}
