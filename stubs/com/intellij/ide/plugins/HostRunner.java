// Stand-in for the IDE platform.
package com.intellij.ide.plugins;

import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.apacheConfig.documentation.DocumentationUtil;
import com.intellij.lang.apacheConfig.psi.ACDirectiveBase;
import com.intellij.lang.apacheConfig.psi.schema.ACDirectiveIndex;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;
import com.intellij.openapi.options.colors.AttributesDescriptor;
import com.intellij.openapi.options.colors.ColorSettingsPage;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.LanguageInjector;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiLanguageInjectionHost;
import com.intellij.psi.PsiManager;
import com.intellij.psi.codeStyle.CodeStyleSettings;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.builtInWebServer.FileResolver;
import org.jetbrains.builtInWebServer.PathInfo;
import org.jetbrains.builtInWebServer.PathQuery;
import org.jetbrains.builtInWebServer.PrefixlessWebServerRootsProvider;

/**
 * Plays the IDE's part for a config file: opens it, runs the extensions that plugin.xml registers on it
 * and prints what they compute. Arguments: the file, and a path to request from the built-in web
 * server, whose project folder is the file's folder. Each directive in the tree is followed by its
 * entry in the plug-in's directive index and its documentation URL.
 */
public class HostRunner {
	public static void main(String[] args) {
		final Path path = Paths.get(args[0]).toAbsolutePath();
		final Project project = new Project(path.getParent().toString());
		final VirtualFile file = new VirtualFile(path);
		final LanguageFileType fileType = PluginXml.instance("fileType", "fileNames", file.getName());
		final Language language = fileType.getLanguage();
		System.out.println("File type: " + fileType.getName() + " (" + fileType.getDescription() + "), language " + language.getID());
		final PsiFile psiFile = PsiManager.getInstance(project).findFile(file);
		System.out.println("PSI tree of " + psiFile.getClass().getSimpleName() + ":");
		printTree(psiFile.getNode(), "  ");

		System.out.println("Highlighting:");
		highlight(SyntaxHighlighterFactory.LANGUAGE_FACTORY.forLanguage(language).getSyntaxHighlighter(project, file), psiFile.getText())
				.forEach(line -> System.out.println("  " + line));
		for (ColorSettingsPage page : PluginXml.<ColorSettingsPage>instances("colorSettingsPage")) {
			System.out.println("Colour settings page '" + page.getDisplayName() + "':");
			for (AttributesDescriptor descriptor : page.getAttributeDescriptors()) {
				System.out.println("  " + descriptor.getDisplayName() + ": " + descriptor.getKey());
			}
		}

		final FoldingBuilder folding = PluginXml.instance("lang.foldingBuilder", "language", language.getID());
		for (FoldingDescriptor fold : folding.buildFoldRegions(psiFile.getNode(), new Document() {})) {
			System.out.println("Fold " + fold.getRange() + ": " + folding.getPlaceholderText(fold.getElement()));
		}
		final FormattingModelBuilder formatter = PluginXml.instance("lang.formatter", "language", language.getID());
		System.out.println("Reformatted:\n" + formatter.createModel(psiFile, new CodeStyleSettings()).getFormattedText());

		final List<String> injections = new ArrayList<>();
		inject(psiFile.getNode(), injections);
		System.out.println("Injections:\n  " + String.join("\n  ", injections));
		for (PrefixlessWebServerRootsProvider provider : PluginXml.<PrefixlessWebServerRootsProvider>instances("webServerRootsProvider")) {
			final PathInfo info = provider.resolve(args[1], project, new FileResolver() {}, new PathQuery(true));
			System.out.println("Request " + args[1] + ": " + (info == null ? "not resolved" : info.getFile().getPath()));
		}
	}

	private static void printTree(ASTNode node, String indent) {
		final boolean leaf = node.getChildren(null).length == 0;
		if (!leaf || !node.getText().isBlank()) {
			System.out.println(indent + node.getElementType() + (leaf ? " " + node.getText() : ""));
		}
		if (node.getPsi() instanceof ACDirectiveBase directive) {
			final ACDirectiveIndex.DirectiveEntry entry = ACDirectiveIndex.shared().resolve(directive.getName());
			System.out.println(indent + "  " + (entry == null ? "unknown directive" : entry.getModule() + ": " + entry.getSyntax()
					+ " (" + entry.getDescription() + ") " + DocumentationUtil.getURL(entry.getModule(), entry.getName())));
		}
		for (ASTNode child : node.getChildren(null)) {
			printTree(child, indent + "  ");
		}
	}

	/** Each highlighted token of the text, with its key. */
	public static List<String> highlight(SyntaxHighlighter highlighter, String text) {
		final List<String> tokens = new ArrayList<>();
		final Lexer lexer = highlighter.getHighlightingLexer();
		for (lexer.start(text, 0, text.length(), 0); lexer.getTokenType() != null; lexer.advance()) {
			for (TextAttributesKey key : highlighter.getTokenHighlights(lexer.getTokenType())) {
				tokens.add(key + ": " + text.substring(lexer.getTokenStart(), lexer.getTokenEnd()));
			}
		}
		return tokens;
	}

	/** Asks each registered injector about each injection host below the node, and decodes the places it adds. */
	public static void inject(ASTNode node, List<String> places) {
		if (node.getPsi() instanceof PsiLanguageInjectionHost) {
			final PsiLanguageInjectionHost host = (PsiLanguageInjectionHost) node.getPsi();
			for (LanguageInjector injector : PluginXml.<LanguageInjector>instances("languageInjector")) {
				injector.getLanguagesToInject(host, (injected, range, prefix, suffix) -> {
					final StringBuilder decoded = new StringBuilder();
					host.createLiteralTextEscaper().decode(range, decoded);
					places.add(injected.getID() + " in " + host.getText() + " at " + range + ": " + decoded);
				});
			}
		}
		for (ASTNode child : node.getChildren(null)) {
			inject(child, places);
		}
	}
}
