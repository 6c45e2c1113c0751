// Stand-in for the IDE platform.
package com.intellij.lang.folding;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

public class FoldingDescriptor {
	private final ASTNode myElement;
	private final TextRange myRange;

	/**
	 * No range check here; the platform's constructor rejects an empty range.
	 */
	public FoldingDescriptor(ASTNode element, TextRange range) {
		myElement = element;
		myRange = range;
	}

	public ASTNode getElement() {
		return myElement;
	}

	public TextRange getRange() {
		return myRange;
	}
}
