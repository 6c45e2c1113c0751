/*
 * Lets the IDE rewrite an Apache config argument in place. getRangeInElement reports which slice
 * of the argument's text is editable, and the ranged handleContentChange writes new text into the
 * argument through updateText and hands back the same element.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.ElementManipulator;
import com.intellij.util.IncorrectOperationException;

import org.jetbrains.annotations.NotNull;

public class ACArgumentElementManipulator implements ElementManipulator<ACArgument>
{
	/**
	 * The range parameter is not read: newContent goes to updateText unchanged, and the same
	 * element instance is returned.
	 */
	@Override
	public ACArgument handleContentChange(@NotNull final ACArgument element, @NotNull final TextRange range, final String newContent) throws IncorrectOperationException
	{
		element.updateText(newContent);
		return element;
	}

	@Override
	public ACArgument handleContentChange(@NotNull final ACArgument element, final String content) throws IncorrectOperationException
	{
		return null;
	}

	@Override
	@NotNull
	public TextRange getRangeInElement(@NotNull final ACArgument element)
	{
		// The editable part is the ARG_LEXEM child, as a range relative to the element's text offset;
		// without one, the whole element.
		final ASTNode lexemNode = element.getNode().findChildByType(ApacheConfigElementTypes.ARG_LEXEM);
		if(lexemNode != null)
		{
			// Example: an element with text offset 10 and an ARG_LEXEM child starting at 12 and 5
			// characters long gives TextRange(2, 7).
			final int start = lexemNode.getTextRange().getStartOffset() - element.getTextOffset();
			return new TextRange(start, start + lexemNode.getTextLength());
		}
		return new TextRange(0, element.getTextLength());
	}
}
