// Stand-in for the IDE platform.
package com.intellij.lang;

public class Language {
	private final String myID;

	protected Language(String id) {
		myID = id;
	}

	public String getID() {
		return myID;
	}
}
