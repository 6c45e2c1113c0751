// Stand-in for the IDE platform.
package com.intellij.psi;

public interface PsiFile extends PsiElement {
}
