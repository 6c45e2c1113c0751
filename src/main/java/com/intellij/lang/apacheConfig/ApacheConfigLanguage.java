/*
 * Defines the language with the ID "ApacheConfig" as a single shared instance. The private
 * constructor registers a syntax highlighter factory for it, so the registration runs once, when
 * INSTANCE is initialised; the factory then creates ApacheConfigSyntaxHightlighter lazily.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.SingleLazyInstanceSyntaxHighlighterFactory;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;

import org.jetbrains.annotations.NotNull;

public class ApacheConfigLanguage extends Language
{
	public static final ApacheConfigLanguage INSTANCE = new ApacheConfigLanguage();

	private ApacheConfigLanguage()
	{
		super("ApacheConfig");

		SyntaxHighlighterFactory.LANGUAGE_FACTORY.addExplicitExtension(this, new SingleLazyInstanceSyntaxHighlighterFactory()
		{
			@NotNull
			@Override
			protected SyntaxHighlighter createHighlighter()
			{
				return new ApacheConfigSyntaxHightlighter();
			}
		});
	}
}
