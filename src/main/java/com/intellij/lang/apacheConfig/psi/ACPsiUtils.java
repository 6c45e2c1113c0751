package com.intellij.lang.apacheConfig.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.Nullable;

public class ACPsiUtils {

    /** The nearest directive or section that holds the element, or the element itself if it is one. */
    @Nullable
    public static ACDirectiveBase getDirectiveBase(PsiElement element) {
        while (element != null && !(element instanceof ACDirectiveBase)) {
            element = element.getParent();
        }
        return (ACDirectiveBase) element;
    }
}
