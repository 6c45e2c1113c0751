// Stand-in for the IDE platform.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.LanguageExtension;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class SyntaxHighlighterFactory {
	/**
	 * Holds only explicitly added factories here, unlike the platform's, which reads plugin.xml
	 * registrations.
	 */
	public static final LanguageExtension<SyntaxHighlighterFactory> LANGUAGE_FACTORY = new LanguageExtension<>();

	public abstract SyntaxHighlighter getSyntaxHighlighter(Project project, VirtualFile virtualFile);
}
