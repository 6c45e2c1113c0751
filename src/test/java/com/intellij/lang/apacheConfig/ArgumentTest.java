/*
 * Checks where regular-expression injection lands and how the argument manipulator rewrites
 * values. HostRunner.inject reports each injection as the argument's text, the range inside it and
 * the injected value. The manipulator is found through the lang.elementManipulator registration
 * for ACArgument.
 */
package com.intellij.lang.apacheConfig;

import static com.intellij.lang.apacheConfig.ApacheConfigFileTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intellij.ide.plugins.HostRunner;
import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.lang.apacheConfig.psi.ACDirective;
import com.intellij.psi.ElementManipulator;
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

	@Test
	void injectsRegExpIntoThePatternArgumentsOnly() throws IOException {
		final PsiFile file = open(dir, "RewriteRule ^a$ b\n<FilesMatch \"\\.x$\" y>\n</FilesMatch>\n<Files ~ \"^f\">\n</Files>\n"
				+ "<Files g>\n</Files>\nBrowserMatch ^bm v\nBrowserMatchNoCase ^bn v\nRedirectMatch 301 ^r3 u\nRedirectMatch ^r2 u\n"
				+ "RedirectMatch ^r1\nSetEnvIf Host ^se v\nSetEnvIfNoCase Host \"^sn\"\nHeader set ^h\n");
		final List<String> places = new ArrayList<>();
		HostRunner.inject(file.getNode(), places);
		// Ranges skip quotes: the four-character "^sn" with its quotes gives (1,4) and the value
		// ^sn. "Header set ^h", "Files g", "RedirectMatch ^r1" and the status 301 get nothing,
		// while FilesMatch injects into every header argument, even "y".
		assertEquals(List.of("RegExp in ^a$ at (0,3): ^a$", "RegExp in \"\\.x$\" at (1,5): \\.x$", "RegExp in y at (0,1): y",
				"RegExp in \"^f\" at (1,3): ^f", "RegExp in ^bm at (0,3): ^bm", "RegExp in ^bn at (0,3): ^bn", "RegExp in ^r3 at (0,3): ^r3",
				"RegExp in ^r2 at (0,3): ^r2", "RegExp in ^se at (0,3): ^se", "RegExp in \"^sn\" at (1,4): ^sn"), places);
	}

	@Test
	void manipulatorReplacesTheValueInsideTheQuotes() throws IOException {
		final PsiFile file = open(dir, "Header set \"abc\" \"\"\n");
		final ElementManipulator<ACArgument> manipulator = PluginXml.instance("lang.elementManipulator", "forClass", ACArgument.class.getName());
		// The text starts with the directive, so child 0 is it. Argument 0 is "set", and arguments
		// 1 and 2 are the two quoted values.
		final List<ACArgument> arguments = ((ACDirective) file.getNode().getChildren(null)[0].getPsi()).getArguments();
		// The quoted "abc" is five characters long, so its content spans (1,4); the empty pair
		// gives (0,2), covering both quotes.
		assertEquals("(1,4)", manipulator.getRangeInElement(arguments.get(1)).toString());
		assertEquals("(0,2)", manipulator.getRangeInElement(arguments.get(2)).toString());
		// Both values end up quoted after the change, even the empty pair whose range included its
		// quotes.
		for (ACArgument argument : arguments.subList(1, 3)) {
			manipulator.handleContentChange(argument, manipulator.getRangeInElement(argument), "xy");
		}
		assertEquals("Header set \"xy\" \"xy\"\n", file.getText());
	}
}
