// Stand-in for the IDE platform.
package com.intellij.psi;

public class FileViewProvider {
	private final CharSequence myContents;

	public FileViewProvider(CharSequence contents) {
		myContents = contents;
	}

	public CharSequence getContents() {
		return myContents;
	}
}
