// Stand-in for the IDE platform.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.util.TextRange;

public interface InjectedLanguagePlaces {
	void addPlace(Language language, TextRange rangeInsideHost, String prefix, String suffix);
}
