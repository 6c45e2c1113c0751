/*
 * Formats a section's opening or closing tag as a single line. Its non-whitespace tokens become
 * leaf blocks, wrapping is disabled, and line breaks between the tokens are not kept. Spacing is
 * chosen per pair of tokens: one space before an argument that follows an identifier or an
 * argument, and no space in every other case.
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

public class ACSectionHeaderOrFooterBlock extends ACBlock {
    public ACSectionHeaderOrFooterBlock(final ASTNode node) {
        // Absolute none indent puts the tag at column zero even when the section that encloses it
        // is indented.
        super(node, Indent.getAbsoluteNoneIndent());
    }

    @NotNull
    @Override
    public List<Block> getSubBlocks() {
        final List<Block> blocks = new ArrayList<Block>();
        for (ASTNode child : getNode().getChildren(null)) {
            if (child.getElementType() != ApacheConfigElementTypes.WHITE_SPACE) {
                blocks.add(new ACLeafBlock(child));
            }
        }
        return blocks;
    }

    @Override
    public Wrap getWrap() {
        return Wrap.createWrap(WrapType.NONE, false);
    }

    @Override
    public Spacing getSpacing(final Block child1, @NotNull final Block child2) {
        // These casts rely on every sub-block being an ACBlock, as the blocks built in
        // getSubBlocks are; any other Block type would throw ClassCastException.
        final ACBlock block1 = (ACBlock)child1;
        final ACBlock block2 = (ACBlock)child2;
        
        // For an identifier followed by two arguments, both gaps match this case and become
        // exactly one space, without line breaks.
        if ((block1.getNode().getElementType() == ApacheConfigElementTypes.IDENTIFIER ||
                block1.getNode().getElementType() == ApacheConfigElementTypes.ARGUMENT) &&
                block2.getNode().getElementType() == ApacheConfigElementTypes.ARGUMENT) {
            return Spacing.createSpacing(1, 1, 0, false, 0);
        }
        
        // Every other pair is joined with no space, and keepLineBreaks false pulls it onto the
        // same line.
        return Spacing.createSpacing(0, 0, 0, false, 0);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        // A child added to a tag also starts at absolute column zero.
        return new ChildAttributes(Indent.getAbsoluteNoneIndent(), null);
    }
}
