// Stand-in for the IDE platform.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

public interface PsiElement {
	ASTNode getNode();

	default String getText() {
		return getNode().getText();
	}

	default TextRange getTextRange() {
		return getNode().getTextRange();
	}

	default int getTextOffset() {
		return getNode().getStartOffset();
	}

	default int getTextLength() {
		return getNode().getTextLength();
	}

	/**
	 * A file's element gets null here, since its node has no tree parent; in the platform it gets
	 * its directory.
	 */
	default PsiElement getParent() {
		final ASTNode parent = getNode().getTreeParent();
		return parent == null ? null : parent.getPsi();
	}

	default PsiElement getNextSibling() {
		final ASTNode next = getNode().getTreeNext();
		return next == null ? null : next.getPsi();
	}

	default PsiFile getContainingFile() {
		ASTNode root = getNode();
		while (root.getTreeParent() != null) {
			root = root.getTreeParent();
		}
		return (PsiFile) root.getPsi();
	}

	default void accept(PsiElementVisitor visitor) {
		visitor.visitElement(this);
	}

	default void acceptChildren(PsiElementVisitor visitor) {
		for (ASTNode child : getNode().getChildren(null)) {
			child.getPsi().accept(visitor);
		}
	}
}
