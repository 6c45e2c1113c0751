// Stand-in for the IDE platform.
package com.intellij.formatting;

import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

public class FormattingModelProvider {
	/**
	 * The settings argument is ignored here; the platform passes it on to the model it builds.
	 */
	public static FormattingModel createFormattingModelForPsiFile(PsiFile file, Block rootBlock, CodeStyleSettings settings) {
		return new FormattingModel(file.getText(), rootBlock);
	}
}
