/*
 * Checks that a .htaccess file opens as this language and that lexing and parsing give the
 * expected tree. Each test writes text into .htaccess in a fresh temporary folder through open. It
 * then compares a one-line rendering built by shape with the expected node types, and for the
 * nested case it checks that the leaves reproduce the text exactly.
 */
package com.intellij.lang.apacheConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;
import com.intellij.lang.apacheConfig.psi.ACFile;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApacheConfigFileTest {
	@TempDir
	Path dir;

	/** Opens the text as the IDE opens a .htaccess file of the project in the folder. */
	static PsiFile open(Path dir, String text) throws IOException {
		// Files.writeString truncates an existing file, so a test can call open again in the same
		// folder to replace the text.
		final Path file = Files.writeString(dir.resolve(".htaccess"), text);
		return PsiManager.getInstance(new Project(dir.toString())).findFile(new VirtualFile(file));
	}

	/** The node's type and, in brackets, its children's shapes, whitespace left out. */
	private static String shape(ASTNode node) {
		// With setEmptyValue, a node without children prints bare, as "IDENTIFIER" rather than
		// "IDENTIFIER()".
		final StringJoiner children = new StringJoiner(" ", "(", ")").setEmptyValue("");
		// A null filter asks for every child, tokens included.
		for (ASTNode child : node.getChildren(null)) {
			if (child.getElementType() != ApacheConfigElementTypes.WHITE_SPACE) {
				children.add(shape(child));
			}
		}
		return node.getElementType() + children.toString();
	}

	@Test
	void htaccessOpensAsApacheConfigThroughPluginXml() throws IOException {
		assertSame(ApacheConfigFileType.FILE_TYPE, PluginXml.instance("fileType", "fileNames", ".htaccess"));
		assertInstanceOf(ACFile.class, open(dir, "Options -Indexes\n"));
	}

	@Test
	void parsesDirectivesCommentsQuotedArgumentsAndNestedSections() throws IOException {
		// The Java escape leaves one backslash before ".php" in the file; the lexer's quoted
		// branch keeps it inside a single ARG_LEXEM.
		final String text = "ErrorDocument 404 /404.html\n# Protect files\nHeader set X \"a b\"\n"
				+ "<FilesMatch \"\\.php$\">\n    Order allow,deny\n    <Files x>\n    </Files>\n</FilesMatch>\n";
		final PsiFile file = open(dir, text);
		// "allow,deny" is one ARG_LEXEM because only whitespace splits arguments. The inner Files
		// section closes before "</FilesMatch>", so it nests inside the outer section's body.
		assertEquals("FILE(DIRECTIVE(IDENTIFIER ARGUMENT(ARG_LEXEM) ARGUMENT(ARG_LEXEM)) END_OF_LINE_COMMENT"
				+ " DIRECTIVE(IDENTIFIER ARGUMENT(ARG_LEXEM) ARGUMENT(ARG_LEXEM) ARGUMENT(QUOTE ARG_LEXEM QUOTE))"
				+ " SECTION(SECTION_HEADER(TAG_START IDENTIFIER ARGUMENT(QUOTE ARG_LEXEM QUOTE) TAG_END)"
				+ " DIRECTIVE(IDENTIFIER ARGUMENT(ARG_LEXEM))"
				+ " SECTION(SECTION_HEADER(TAG_START IDENTIFIER ARGUMENT(ARG_LEXEM) TAG_END) SECTION_FOOTER(END_TAG_START IDENTIFIER TAG_END))"
				+ " SECTION_FOOTER(END_TAG_START IDENTIFIER TAG_END)))", shape(file.getNode()));
		// The leaves hold the text, each character once.
		assertEquals(text, file.getText());
	}

	@Test
	void commentsStartOnlyAtALineStartAndABackslashContinuesTheLine() throws IOException {
		// The indented "#" is still the first token of its line, because whitespace without a line
		// break keeps the line-start state, so it becomes a comment. The backslash before the line
		// break lexes as whitespace without resetting that state, so "X" and "#1" become the
		// directive's arguments rather than a new name and a comment.
		final PsiFile file = open(dir, "  # note\nHeader set \\\n  X #1\n");
		assertEquals("FILE(END_OF_LINE_COMMENT DIRECTIVE(IDENTIFIER ARGUMENT(ARG_LEXEM) ARGUMENT(ARG_LEXEM) ARGUMENT(ARG_LEXEM)))",
				shape(file.getNode()));
	}
}
