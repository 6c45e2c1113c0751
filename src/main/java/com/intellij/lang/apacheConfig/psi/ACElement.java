/*
 * Shared base for the language's PSI elements, wrapping one tree node and adding no behavior.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class ACElement extends ASTWrapperPsiElement {

    public ACElement(@NotNull ASTNode node) {
        super(node);
    }
}
