// Stand-in for the IDE platform.
package com.intellij.psi;

public interface LanguageInjector {
	void getLanguagesToInject(PsiLanguageInjectionHost host, InjectedLanguagePlaces injectionPlacesRegistrar);
}
