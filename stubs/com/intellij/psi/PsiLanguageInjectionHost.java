// Stand-in for the IDE platform.
package com.intellij.psi;

public interface PsiLanguageInjectionHost extends PsiElement {
	boolean isValidHost();

	PsiLanguageInjectionHost updateText(String text);

	LiteralTextEscaper<? extends PsiLanguageInjectionHost> createLiteralTextEscaper();
}
