/*
 * Common base for formatting blocks: it holds one tree node, whose text range is the block's
 * range, and an indent that the subclass fixes once at construction.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.Indent;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the blocks: each covers one tree node.
 */
public abstract class ACBlock implements Block {
    private final ASTNode myNode;
    private final Indent myIndent;

    /**
     * The indent is stored here and never recomputed, so getIndent always returns this value.
     */
    protected ACBlock(final ASTNode node, final Indent indent) {
        myNode = node;
        myIndent = indent;
    }

    public ASTNode getNode() {
        return myNode;
    }

    @NotNull
    @Override
    public TextRange getTextRange() {
        return myNode.getTextRange();
    }

    @Override
    public Indent getIndent() {
        return myIndent;
    }
}
