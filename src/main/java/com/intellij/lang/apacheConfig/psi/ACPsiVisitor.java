package com.intellij.lang.apacheConfig.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;

import org.jetbrains.annotations.NotNull;

/**
 * Visits the whole tree below the element it is given, sections' contents included.
 */
public class ACPsiVisitor extends PsiElementVisitor {

    @Override
    public void visitElement(@NotNull PsiElement element) {
        element.acceptChildren(this);
    }

    public void visitACDirective(@NotNull ACDirective directive) {
        visitElement(directive);
    }
}
