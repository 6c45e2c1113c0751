/*
 * Section node; it inherits the header-based name and argument lookup and adds nothing.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class ACSection extends ACDirectiveBase {

    public ACSection(@NotNull ASTNode node) {
        super(node);
    }
}
