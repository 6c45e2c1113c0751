// Stand-in for the IDE platform.
package com.intellij.psi;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.ParserDefinition;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.nio.charset.StandardCharsets;

public class PsiManager {
	public static PsiManager getInstance(Project project) {
		return new PsiManager();
	}

	/** Parses the file with the parser definition of its registered file type's language; null for other files. */
	public PsiFile findFile(VirtualFile file) {
		final LanguageFileType fileType = PluginXml.instance("fileType", "fileNames", file.getName());
		if (fileType == null) {
			return null;
		}
		final ParserDefinition definition = PluginXml.instance("lang.parserDefinition", "language", fileType.getLanguage().getID());
		return definition.createFile(new FileViewProvider(new String(file.contentsToByteArray(), StandardCharsets.UTF_8)));
	}
}
