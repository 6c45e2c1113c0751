// Stand-in for the IDE platform.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public abstract class LiteralTextEscaper<T extends PsiLanguageInjectionHost> {
	/**
	 * The host is dropped here; the platform keeps it in the protected myHost field.
	 */
	protected LiteralTextEscaper(T host) {
	}

	public abstract boolean decode(TextRange rangeInsideHost, StringBuilder outChars);

	public abstract int getOffsetInHost(int offsetInDecoded, TextRange rangeInsideHost);

	public abstract boolean isOneLine();
}
