// Stand-in for the IDE platform.
package com.intellij.formatting;

import com.intellij.openapi.util.TextRange;

import java.util.List;

/**
 * This stub leaves out the platform interface's getAlignment and isIncomplete.
 */
public interface Block {
	TextRange getTextRange();

	List<Block> getSubBlocks();

	Wrap getWrap();

	Indent getIndent();

	Spacing getSpacing(Block child1, Block child2);

	ChildAttributes getChildAttributes(int newChildIndex);

	boolean isLeaf();
}
