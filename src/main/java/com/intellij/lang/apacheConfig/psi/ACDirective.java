/*
 * A plain directive node. An ACPsiVisitor gets visitACDirective, and any other visitor goes
 * through the inherited accept.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;

import org.jetbrains.annotations.NotNull;

public class ACDirective extends ACDirectiveBase {

    public ACDirective(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        if (visitor instanceof ACPsiVisitor) {
            ((ACPsiVisitor) visitor).visitACDirective(this);
        } else {
            super.accept(visitor);
        }
    }
}
