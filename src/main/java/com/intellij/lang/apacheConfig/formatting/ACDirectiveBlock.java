/*
 * Builds the formatting block for one directive. Each non-whitespace child becomes a leaf block,
 * and those leaves are kept one space apart. The indent comes from the parent, so the same class
 * serves both top-level directives and directives inside sections.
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

public class ACDirectiveBlock extends ACBlock {
    public ACDirectiveBlock(final ASTNode node, final Indent indent) {
        super(node, indent);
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
        // With WrapType.ALWAYS the formatter always breaks the line at this block, so each
        // directive lands on its own line.
        return Wrap.createWrap(WrapType.ALWAYS, false);
    }

    @Override
    public Spacing getSpacing(final Block child1, @NotNull final Block child2) {
        // Exactly one space (minimum and maximum 1) goes between tokens, and no line feed is
        // forced. Existing line breaks are kept, and no blank lines are allowed inside a
        // directive.
        return Spacing.createSpacing(1, 1, 0, true, 0);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        // A child added inside a directive takes the directive's own indent.
        return new ChildAttributes(getIndent(), null);
    }
}
