/*
 * Produces editor fold regions for Apache config sections. buildFoldRegions walks the syntax tree
 * depth first from the given node and collects one region for each SECTION node, covering the
 * whole section. getPlaceholderText then shows that section's header text while it is folded.
 * Nothing is collapsed by default.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ACFoldingBuilder implements FoldingBuilder
{
	@NotNull
	@Override
	public FoldingDescriptor[] buildFoldRegions(@NotNull final ASTNode node, @NotNull final Document document)
	{
		final List<FoldingDescriptor> buildList = new ArrayList<FoldingDescriptor>();
		buildFolding(node, buildList);
		return buildList.toArray(new FoldingDescriptor[buildList.size()]);
	}

	/**
	 * Recursion stops at a SECTION: its children are not visited, so a section nested inside
	 * another gets no fold of its own.
	 */
	private void buildFolding(final ASTNode node, final List<FoldingDescriptor> buildList)
	{
		if(node.getElementType() == ApacheConfigElementTypes.SECTION)
		{
			final TextRange textRange = node.getTextRange();
			// Only ranges at least two characters long get a region. For example, offsets 5 to 6
			// are skipped, while 5 to 7 fold.
			if(textRange.getStartOffset() + 1 < textRange.getEndOffset())
				buildList.add(new FoldingDescriptor(node, textRange));
		}
		else
		{
			for(ASTNode child : node.getChildren(null))
			{
				buildFolding(child, buildList);
			}
		}
	}

	@Override
	public String getPlaceholderText(@NotNull final ASTNode node)
	{
		if(node.getElementType() == ApacheConfigElementTypes.SECTION)
		{
			final ASTNode[] childList = node.getChildren(TokenSet.create(ApacheConfigElementTypes.SECTION_HEADER));
			if(childList.length > 0)
			{
				return childList[0].getText();
			}
		}
		// Null for a node that is not a section, or for a section with no SECTION_HEADER child.
		return null;
	}

	@Override
	public boolean isCollapsedByDefault(@NotNull final ASTNode node)
	{
		return false;
	}
}
