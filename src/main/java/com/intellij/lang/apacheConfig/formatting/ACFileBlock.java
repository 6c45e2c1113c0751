/*
 * Forms the root of the formatting tree. Of the file's direct children, only directives and
 * sections get blocks, both at no indent, and any other child type gets none. Section blocks then
 * build their own sub-blocks, which gives a file, section, directive hierarchy.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ACFileBlock extends ACBlock {
    public ACFileBlock(final ASTNode node) {
        super(node, Indent.getNoneIndent());
    }

    @NotNull
    @Override
    public List<Block> getSubBlocks() {
        final ArrayList<Block> subBlocks = new ArrayList<Block>();
        for (final ASTNode child : getNode().getChildren(null)) {
            if (child.getElementType() == ApacheConfigElementTypes.DIRECTIVE) {
                subBlocks.add(new ACDirectiveBlock(child, Indent.getNoneIndent()));
            } else if (child.getElementType() == ApacheConfigElementTypes.SECTION) {
                subBlocks.add(new ACSectionBlock(child));
            }
        }
        return subBlocks;
    }

    @Override
    public Wrap getWrap() {
        // The root has no wrap of its own; line separation comes from the spacing rule below.
        return null;
    }

    @Override
    public Spacing getSpacing(final Block child1, @NotNull final Block child2) {
        // At least one line feed goes between top-level blocks, so two directives on one line are
        // split apart. Up to 100 existing blank lines are kept.
        return Spacing.createSpacing(0, 0, 1, true, 100);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        // Text typed at the top level starts unindented.
        return new ChildAttributes(Indent.getNoneIndent(), null);
    }
}
