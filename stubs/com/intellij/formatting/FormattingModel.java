// Stand-in for the IDE platform.
package com.intellij.formatting;

import com.intellij.openapi.util.TextRange;

import java.util.List;

/**
 * Applies the blocks to the text: the whitespace between two adjacent leaf blocks follows the spacing
 * of their nearest common parent block and, on a new line, the indents of the blocks starting there.
 * A gap holding more than whitespace, and the text outside the leaf blocks, stay as they are.
 */
public class FormattingModel {
	private final String myText;
	private final Block myRootBlock;

	FormattingModel(String text, Block rootBlock) {
		myText = text;
		myRootBlock = rootBlock;
	}

	public String getFormattedText() {
		final StringBuilder result = new StringBuilder();
		final int end = format(myRootBlock, 0, null, 0, result);
		return result.append(myText.substring(end)).toString();
	}

	/** Appends the text up to the block's end, starting at the offset; returns the block's end. */
	private int format(Block block, int parentColumn, Spacing before, int offset, StringBuilder out) {
		final int column = block.getIndent().column(parentColumn);
		if (block.isLeaf()) {
			final TextRange range = block.getTextRange();
			final String gap = myText.substring(offset, range.getStartOffset());
			out.append(before == null || !gap.isBlank() ? gap : whitespace(before, gap, column));
			out.append(myText, range.getStartOffset(), range.getEndOffset());
			return range.getEndOffset();
		}
		final List<Block> children = block.getSubBlocks();
		int reached = offset;
		for (int i = 0; i < children.size(); i++) {
			final Spacing spacing = i == 0 ? before : block.getSpacing(children.get(i - 1), children.get(i));
			reached = format(children.get(i), column, spacing, reached, out);
		}
		return reached;
	}

	private static String whitespace(Spacing spacing, String gap, int column) {
		final int breaks = (int) gap.chars().filter(c -> c == '\n').count();
		final int kept = spacing.myKeepLineBreaks ? Math.min(breaks, spacing.myKeepBlankLines + 1) : 0;
		final int lineFeeds = Math.max(spacing.myMinLineFeeds, kept);
		return lineFeeds > 0 ? "\n".repeat(lineFeeds) + " ".repeat(column) : " ".repeat(spacing.myMinSpaces);
	}
}
