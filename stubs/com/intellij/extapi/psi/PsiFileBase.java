// Stand-in for the IDE platform.
package com.intellij.extapi.psi;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiFile;

/**
 * A file parsed from its view provider's text by the parser definition registered for its language.
 */
public abstract class PsiFileBase implements PsiFile {
	private final ASTNode myNode;

	protected PsiFileBase(FileViewProvider viewProvider, Language language) {
		final ParserDefinition definition = PluginXml.instance("lang.parserDefinition", "language", language.getID());
		myNode = definition.createParser(null).parse(definition.getFileNodeType(), new PsiBuilder(definition, viewProvider.getContents()));
		myNode.setPsi(this);
	}

	@Override
	public ASTNode getNode() {
		return myNode;
	}
}
