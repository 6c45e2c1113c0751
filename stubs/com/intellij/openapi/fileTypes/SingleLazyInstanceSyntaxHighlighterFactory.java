// Stand-in for the IDE platform.
package com.intellij.openapi.fileTypes;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class SingleLazyInstanceSyntaxHighlighterFactory extends SyntaxHighlighterFactory {
	private SyntaxHighlighter myHighlighter;

	protected abstract SyntaxHighlighter createHighlighter();

	@Override
	public final synchronized SyntaxHighlighter getSyntaxHighlighter(Project project, VirtualFile virtualFile) {
		if (myHighlighter == null) {
			myHighlighter = createHighlighter();
		}
		return myHighlighter;
	}
}
