// Stand-in for the IDE platform.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.tree.IElementType;

public class LeafElement extends ASTNode {
	private CharSequence myText;

	public LeafElement(IElementType type, CharSequence text) {
		super(type);
		myText = text;
	}

	@Override
	public String getText() {
		return myText.toString();
	}

	/**
	 * This edits the leaf in place, whereas the platform substitutes a new leaf.
	 */
	public void replaceWithText(String text) {
		myText = text;
	}
}
