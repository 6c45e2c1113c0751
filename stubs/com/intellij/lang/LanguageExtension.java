// Stand-in for the IDE platform.
package com.intellij.lang;

import java.util.HashMap;
import java.util.Map;

public class LanguageExtension<T> {
	private final Map<Language, T> myExtensions = new HashMap<>();

	public void addExplicitExtension(Language language, T extension) {
		myExtensions.put(language, extension);
	}

	/**
	 * Only explicitly added extensions here; the platform also finds those registered in
	 * plugin.xml.
	 */
	public T forLanguage(Language language) {
		return myExtensions.get(language);
	}
}
