package com.intellij.lang.apacheConfig;

import static com.intellij.lang.apacheConfig.ApacheConfigFileTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.lang.apacheConfig.psi.ACDirective;
import com.intellij.psi.ElementManipulator;
import com.intellij.psi.LanguageInjector;
import com.intellij.psi.PsiFile;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArgumentTest {
	@TempDir
	Path dir;

	/** Asks the registered injector about each argument below the node; collects each place's decoded text. */
	private static void inject(ASTNode node, List<String> places) {
		if (node.getPsi() instanceof ACArgument argument) {
			final LanguageInjector injector = PluginXml.<LanguageInjector>instances("languageInjector").get(0);
			injector.getLanguagesToInject(argument, (language, range, prefix, suffix) -> {
				final StringBuilder decoded = new StringBuilder(language.getID() + " ");
				argument.createLiteralTextEscaper().decode(range, decoded);
				places.add(decoded.toString());
			});
		}
		for (ASTNode child : node.getChildren(null)) {
			inject(child, places);
		}
	}

	@Test
	void injectsRegExpIntoThePatternArgumentsOnly() throws IOException {
		final PsiFile file = open(dir, "RewriteRule ^a$ b\n<FilesMatch \"\\.x$\" y>\n</FilesMatch>\n<Files ~ \"^f\">\n</Files>\n"
				+ "<Files g>\n</Files>\nBrowserMatch ^bm v\nBrowserMatchNoCase ^bn v\nRedirectMatch 301 ^r3 u\nRedirectMatch ^r2 u\n"
				+ "RedirectMatch ^r1\nSetEnvIf Host ^se v\nSetEnvIfNoCase Host \"^sn\"\nHeader set ^h\n");
		final List<String> places = new ArrayList<>();
		inject(file.getNode(), places);
		assertEquals(List.of("RegExp ^a$", "RegExp \\.x$", "RegExp y", "RegExp ^f", "RegExp ^bm", "RegExp ^bn", "RegExp ^r3",
				"RegExp ^r2", "RegExp ^se", "RegExp ^sn"), places);
	}

	@Test
	void manipulatorReplacesTheValueInsideTheQuotes() throws IOException {
		final PsiFile file = open(dir, "Header set \"abc\" \"\"\n");
		final ElementManipulator<ACArgument> manipulator = PluginXml.instance("lang.elementManipulator", "forClass", ACArgument.class.getName());
		final List<ACArgument> arguments = ((ACDirective) file.getNode().getChildren(null)[0].getPsi()).getArguments();
		assertEquals("(1,4)", manipulator.getRangeInElement(arguments.get(1)).toString());
		assertEquals("(0,2)", manipulator.getRangeInElement(arguments.get(2)).toString());
		for (ACArgument argument : arguments.subList(1, 3)) {
			manipulator.handleContentChange(argument, manipulator.getRangeInElement(argument), "xy");
		}
		assertEquals("Header set \"xy\" \"xy\"\n", file.getText());
	}
}
