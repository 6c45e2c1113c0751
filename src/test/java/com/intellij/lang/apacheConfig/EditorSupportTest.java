package com.intellij.lang.apacheConfig;

import static com.intellij.lang.apacheConfig.ApacheConfigFileTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.colors.TextAttributesKey;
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

	/** Each token the highlighter's lexer finds, as its type, its highlighting keys and its text. */
	private static List<String> highlight(SyntaxHighlighter highlighter, String text) {
		final List<String> tokens = new ArrayList<>();
		final Lexer lexer = highlighter.getHighlightingLexer();
		for (lexer.start(text, 0, text.length(), 0); lexer.getTokenType() != null; lexer.advance()) {
			if (lexer.getTokenType() != ApacheConfigTokenTypes.WHITE_SPACE) {
				final StringBuilder token = new StringBuilder(lexer.getTokenType().toString());
				for (TextAttributesKey key : highlighter.getTokenHighlights(lexer.getTokenType())) {
					token.append(" ").append(key);
				}
				tokens.add(token.append(" ").append(text, lexer.getTokenStart(), lexer.getTokenEnd()).toString());
			}
		}
		return tokens;
	}

	@Test
	void languageFactoryHighlightsNamesArgumentsAndComments() {
		final SyntaxHighlighter highlighter = SyntaxHighlighterFactory.LANGUAGE_FACTORY.forLanguage(ApacheConfigLanguage.INSTANCE).getSyntaxHighlighter(null, null);
		assertEquals(List.of("IDENTIFIER APACHE_CONFIG_DIRECTIVE_NAME Deny", "ARG_LEXEM APACHE_CONFIG_ARGUMENT from",
				"QUOTE \"", "ARG_LEXEM APACHE_CONFIG_ARGUMENT all", "QUOTE \"", "END_OF_LINE_COMMENT APACHE_CONFIG_COMMENT # x"),
				highlight(highlighter, "Deny from \"all\"\n# x"));
	}

	@Test
	void colorPageDescribesTheHighlightersKeysAndItsDemoHasEachKind() {
		final ColorSettingsPage page = PluginXml.<ColorSettingsPage>instances("colorSettingsPage").get(0);
		final SyntaxHighlighter highlighter = SyntaxHighlighterFactory.LANGUAGE_FACTORY.forLanguage(ApacheConfigLanguage.INSTANCE).getSyntaxHighlighter(null, null);
		final IElementType[] types = {ApacheConfigTokenTypes.IDENTIFIER, ApacheConfigTokenTypes.ARG_LEXEM, ApacheConfigTokenTypes.END_OF_LINE_COMMENT};
		for (int i = 0; i < types.length; i++) {
			assertSame(highlighter.getTokenHighlights(types[i])[0], page.getAttributeDescriptors()[i].getKey());
		}
		final String demo = String.join("\n", highlight(page.getHighlighter(), page.getDemoText()));
		for (String kind : new String[]{"IDENTIFIER", "ARG_LEXEM", "END_OF_LINE_COMMENT", "TAG_START", "END_TAG_START"}) {
			assertTrue(demo.contains(kind + " "), kind);
		}
	}

	@Test
	void eachTopLevelSectionFoldsToItsHeader() throws IOException {
		final PsiFile file = open(dir, "Order a\n<Files .htaccess>\n<Limit GET>\nDeny from all\n</Limit>\n</Files>\n");
		final FoldingBuilder builder = PluginXml.instance("lang.foldingBuilder", "language", "ApacheConfig");
		final List<String> folds = new ArrayList<>();
		for (FoldingDescriptor fold : builder.buildFoldRegions(file.getNode(), new Document() {})) {
			folds.add(fold.getRange() + " " + builder.getPlaceholderText(fold.getElement()));
		}
		assertEquals(List.of("(8,69) <Files .htaccess>"), folds);
	}

	@Test
	void reformatsSpacingAndIndentsAndKeepsCommentLines() throws IOException {
		final FormattingModelBuilder builder = PluginXml.instance("lang.formatter", "language", "ApacheConfig");
		final PsiFile file = open(dir, "<Files .htaccess>\norder    allow,deny\n   deny from all\n</Files>");
		assertEquals("<Files .htaccess>\n    order allow,deny\n    deny from all\n</Files>",
				builder.createModel(file, new CodeStyleSettings()).getFormattedText());
		final PsiFile commented = open(dir, "ErrorDocument  404 x\n\n  # c\nOrder   a\n");
		assertEquals("ErrorDocument 404 x\n\n  # c\nOrder a\n", builder.createModel(commented, new CodeStyleSettings()).getFormattedText());
	}
}
