/*
 * Formats one section. Its header and footer become blocks pinned to column zero, and the
 * directives between them get the normal indent, so the body sits one indent step to the right.
 * Any other child type gets no block. Each child is wrapped onto its own line.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.formatting.WrapType;
import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ACSectionBlock extends ACBlock {
    public ACSectionBlock(final ASTNode node) {
        super(node, Indent.getNoneIndent());
    }

    @NotNull
    @Override
    public List<Block> getSubBlocks() {
        final List<Block> blocks = new ArrayList<Block>();
        for (ASTNode child : getNode().getChildren(null)) {
            if (child.getElementType() == ApacheConfigElementTypes.DIRECTIVE) {
                // This normal indent is relative to the section block, which itself has no indent.
                blocks.add(new ACDirectiveBlock(child, Indent.getNormalIndent()));
            } else if (child.getElementType() == ApacheConfigElementTypes.SECTION_HEADER ||
                    child.getElementType() == ApacheConfigElementTypes.SECTION_FOOTER) {
                // Header and footer share one block class, which fixes them at absolute column
                // zero.
                blocks.add(new ACSectionHeaderOrFooterBlock(child));
            }
        }
        return blocks;
    }

    @Override
    public Wrap getWrap() {
        // ALWAYS wrap keeps the section starting on a fresh line.
        return Wrap.createWrap(WrapType.ALWAYS, false);
    }

    @Override
    public Spacing getSpacing(final Block child1, @NotNull final Block child2) {
        // At least one line feed is forced between children, so a header, a directive and a footer
        // written on one line become three lines. Up to 100 existing blank lines are kept.
        return Spacing.createSpacing(0, 0, 1, true, 100);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        // A new line typed inside a section starts at the directives' normal indent.
        return new ChildAttributes(Indent.getNormalIndent(), null);
    }
}
