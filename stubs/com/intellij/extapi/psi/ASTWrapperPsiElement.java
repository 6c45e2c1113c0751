// Stand-in for the IDE platform.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

/**
 * This stub only holds the node; the platform class also answers text, parent and children through
 * it.
 */
public class ASTWrapperPsiElement implements PsiElement {
	private final ASTNode myNode;

	public ASTWrapperPsiElement(ASTNode node) {
		myNode = node;
	}

	@Override
	public ASTNode getNode() {
		return myNode;
	}
}
