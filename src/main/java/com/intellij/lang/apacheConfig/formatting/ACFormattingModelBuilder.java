/*
 * Serves as the formatting entry point: whatever element is passed in, the model is built from the
 * root of its containing file, whose file block creates the rest of the block tree.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.FormattingModel;
import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.formatting.FormattingModelProvider;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

import org.jetbrains.annotations.NotNull;

public class ACFormattingModelBuilder implements FormattingModelBuilder {

    @NotNull
    @Override
    public FormattingModel createModel(final PsiElement element, final CodeStyleSettings settings) {
        ASTNode astNode = element.getNode();
        // The element's own node is only asserted; the block tree below starts from the file node
        // instead.
        assert astNode != null;

        final PsiFile file = element.getContainingFile();
        ASTNode fileNode = file.getNode();
        assert fileNode != null;
        final ACBlock block = new ACFileBlock(fileNode);
        return FormattingModelProvider.createFormattingModelForPsiFile(file, block, settings);
    }
}
