// Stand-in for the IDE platform.
package com.intellij.psi;

public abstract class PsiElementVisitor {
	public void visitElement(PsiElement element) {
	}
}
