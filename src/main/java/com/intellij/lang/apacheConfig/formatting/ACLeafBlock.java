/*
 * Formatting block for a node that is not split any further. It has no sub-blocks and no wrap, and
 * it gets no indent of its own, so the parent's indent and spacing alone decide where it lands.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.lang.ASTNode;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Block for one token or argument of a directive, a header or a footer.
 */
public class ACLeafBlock extends ACBlock {
    public ACLeafBlock(final ASTNode node) {
        super(node, Indent.getNoneIndent());
    }

    @NotNull
    @Override
    public List<Block> getSubBlocks() {
        return Collections.emptyList();
    }

    @Override
    public Wrap getWrap() {
        return null;
    }

    @Override
    public Spacing getSpacing(final Block child1, @NotNull final Block child2) {
        // Never consulted for children of its own, since getSubBlocks is always empty; null
        // imposes no spacing.
        return null;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        // Text typed inside a leaf gets no indent and no alignment.
        return new ChildAttributes(Indent.getNoneIndent(), null);
    }
}
