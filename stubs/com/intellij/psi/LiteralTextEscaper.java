// Stand-in for the IDE platform.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public abstract class LiteralTextEscaper<T extends PsiLanguageInjectionHost> {
	protected final T myHost;

	protected LiteralTextEscaper(T host) {
		myHost = host;
	}

	/** Appends the host's text in the range as the injected language reads it. */
	public abstract boolean decode(TextRange rangeInsideHost, StringBuilder outChars);

	public abstract int getOffsetInHost(int offsetInDecoded, TextRange rangeInsideHost);

	public abstract boolean isOneLine();
}
