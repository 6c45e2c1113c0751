/*
 * Checks highlighting, the color settings page, folding and formatting as the plugin descriptor
 * registers them. Highlighters come from the language factory, and the other services come from
 * PluginXml by extension name and language. HostRunner.highlight renders each colored token as
 * "KEY: text", leaving out tokens that have no key.
 */
package com.intellij.lang.apacheConfig;

import static com.intellij.lang.apacheConfig.ApacheConfigFileTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.formatting.Indent;
import com.intellij.ide.plugins.HostRunner;
import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.apacheConfig.formatting.ACSectionBlock;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;
import com.intellij.openapi.options.colors.ColorSettingsPage;
import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;
import com.intellij.psi.tree.IElementType;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditorSupportTest {
	@TempDir
	Path dir;

	@Test
	void languageFactoryHighlightsNamesArgumentsAndComments() {
		final SyntaxHighlighter highlighter = SyntaxHighlighterFactory.LANGUAGE_FACTORY.forLanguage(ApacheConfigLanguage.INSTANCE).getSyntaxHighlighter(null, null);
		// Quotes have no key, so only "all" from the quoted value shows, as an argument.
		assertEquals(List.of("APACHE_CONFIG_DIRECTIVE_NAME: Deny", "APACHE_CONFIG_ARGUMENT: from", "APACHE_CONFIG_ARGUMENT: all",
				"APACHE_CONFIG_COMMENT: # x"), HostRunner.highlight(highlighter, "Deny from \"all\"\n# x"));
	}

	@Test
	void colorPageDescribesTheHighlightersKeysAndItsDemoHasEachKind() {
		// The first registered color settings page is the one tested.
		final ColorSettingsPage page = PluginXml.<ColorSettingsPage>instances("colorSettingsPage").get(0);
		final SyntaxHighlighter highlighter = SyntaxHighlighterFactory.LANGUAGE_FACTORY.forLanguage(ApacheConfigLanguage.INSTANCE).getSyntaxHighlighter(null, null);
		final IElementType[] types = {ApacheConfigTokenTypes.IDENTIFIER, ApacheConfigTokenTypes.ARG_LEXEM, ApacheConfigTokenTypes.END_OF_LINE_COMMENT};
		for (int i = 0; i < types.length; i++) {
			// The page's descriptors must follow the highlighter's keys in this order: name,
			// argument, comment.
			assertSame(highlighter.getTokenHighlights(types[i])[0], page.getAttributeDescriptors()[i].getKey());
		}
		// The section's header lexes into a name and an argument.
		assertTrue(HostRunner.highlight(page.getHighlighter(), page.getDemoText()).containsAll(List.of("APACHE_CONFIG_COMMENT: #Protect Your .htaccess File",
				"APACHE_CONFIG_DIRECTIVE_NAME: order", "APACHE_CONFIG_DIRECTIVE_NAME: Files", "APACHE_CONFIG_ARGUMENT: .htaccess")));
	}

	@Test
	void eachTopLevelSectionFoldsToItsHeader() throws IOException {
		// Only the top-level section should fold; the nested Limit section gets no region.
		final PsiFile file = open(dir, "Order a\n<Files .htaccess>\n<Limit GET>\nDeny from all\n</Limit>\n</Files>\n");
		final FoldingBuilder builder = PluginXml.instance("lang.foldingBuilder", "language", "ApacheConfig");
		final List<String> folds = new ArrayList<>();
		for (FoldingDescriptor fold : builder.buildFoldRegions(file.getNode(), new Document() {})) {
			folds.add(fold.getRange() + " " + builder.getPlaceholderText(fold.getElement()));
		}
		// 8 is "Order a" plus its line break, and 69 is the end of "</Files>", so the fold spans
		// the section without its final line break; the placeholder is the header text.
		assertEquals(List.of("(8,69) <Files .htaccess>"), folds);
	}

	@Test
	void reformatsSpacingAndIndentsAndKeepsCommentLines() throws IOException {
		final FormattingModelBuilder builder = PluginXml.instance("lang.formatter", "language", "ApacheConfig");
		final PsiFile file = open(dir, "<Files .htaccess>\norder    allow,deny\n   deny from all\n</Files>");
		// Runs of blanks between words collapse to one, and both directives move to a four-space
		// indent inside the section, whatever their indent was before.
		assertEquals("<Files .htaccess>\n    order allow,deny\n    deny from all\n</Files>",
				builder.createModel(file, new CodeStyleSettings()).getFormattedText());
		// Enter inside a section starts a line at the directives' indent.
		assertSame(Indent.getNormalIndent(), new ACSectionBlock(file.getNode().findChildByType(ApacheConfigElementTypes.SECTION)).getChildAttributes(1).getChildIndent());
		// At top level the blank line stays, the indented comment keeps its two spaces, and double
		// spaces inside directives shrink to one.
		final PsiFile commented = open(dir, "ErrorDocument  404 x\n\n  # c\nOrder   a\n");
		assertEquals("ErrorDocument 404 x\n\n  # c\nOrder a\n", builder.createModel(commented, new CodeStyleSettings()).getFormattedText());
	}
}
