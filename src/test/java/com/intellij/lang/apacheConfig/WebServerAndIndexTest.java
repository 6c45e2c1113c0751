/*
 * Checks the built-in web server's fallback through a .htaccess FallbackResource, and the bundled
 * directive index with its documentation links. request resolves a path through the first
 * registered webServerRootsProvider. The flag passed as useHtaccess decides whether that file is
 * read.
 */
package com.intellij.lang.apacheConfig;

import static com.intellij.lang.apacheConfig.ApacheConfigFileTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.lang.apacheConfig.documentation.DocumentationUtil;
import com.intellij.lang.apacheConfig.psi.schema.ACDirectiveIndex;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.builtInWebServer.FileResolver;
import org.jetbrains.builtInWebServer.PathInfo;
import org.jetbrains.builtInWebServer.PathQuery;
import org.jetbrains.builtInWebServer.PrefixlessWebServerRootsProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WebServerAndIndexTest {
	private static final PrefixlessWebServerRootsProvider PROVIDER = PluginXml.<PrefixlessWebServerRootsProvider>instances("webServerRootsProvider").get(0);

	@TempDir
	Path dir;

	private PathInfo request(String path, boolean useHtaccess) {
		return PROVIDER.resolve(path, new Project(dir.toString()), new FileResolver() {}, new PathQuery(useHtaccess));
	}

	@Test
	void missingPathResolvesToTheLastFallbackResource() throws IOException {
		Files.writeString(dir.resolve("app.html"), "app");
		// The later FallbackResource, inside the Directory section, wins over the top-level one;
		// index.html does not even exist in this test.
		open(dir, "FallbackResource /index.html\n<Directory x>\nFallbackResource /app.html\n</Directory>\n");
		assertEquals(dir.resolve("app.html").toString(), request("missing/page", true).getFile().getPath());
	}

	@Test
	void fallbackIsRefusedWhereTheProviderHasNone() throws IOException {
		Files.writeString(dir.resolve("index.html"), "index");
		// Before any .htaccess exists, there is no fallback even though index.html exists.
		assertNull(request("missing", true));
		open(dir, "FallbackResource /index.html\n");
		// A request for .htaccess itself is refused.
		assertNull(request(".htaccess", true));
		assertNull(request("missing", false));
		// A path naming the fallback target, an existing file, also gives null.
		assertNull(request("/index.html", true));
		// A FallbackResource with two arguments gives no fallback.
		open(dir, "FallbackResource a b\n");
		assertNull(request("missing", true));
		// Only an edit to .htaccess clears the provider's cache.
		assertTrue(PROVIDER.isClearCacheOnFileContentChanged(new VirtualFile(dir.resolve(".htaccess"))));
		assertFalse(PROVIDER.isClearCacheOnFileContentChanged(new VirtualFile(dir.resolve("index.html"))));
	}

	@Test
	void indexResolvesKnownNamesOnlyAndListsTheirModules() {
		final ACDirectiveIndex.DirectiveEntry entry = ACDirectiveIndex.shared().resolve("FilesMatch");
		assertEquals("core", entry.getModule());
		assertTrue(entry.isSection());
		assertEquals(List.of("server config", "virtual host", "directory", ".htaccess"), entry.getContext());
		// Lookup is case-sensitive, so the lowercase name finds nothing.
		assertNull(ACDirectiveIndex.shared().resolve("filesmatch"));
		assertEquals(Set.of("core", "mod_access_compat", "mod_alias", "mod_dir", "mod_rewrite", "mod_setenvif"), ACDirectiveIndex.shared().getModules());
	}

	@Test
	void documentationUrlOfAnIndexedDirective() {
		assertEquals("https://httpd.apache.org/docs/current/mod/mod_dir.html#fallbackresource",
				DocumentationUtil.getURL(ACDirectiveIndex.shared().resolve("FallbackResource").getModule(), "FallbackResource"));
		// Under a Turkish default locale, lowercasing "I" does not give a plain "i", so the anchor
		// must still come out as "directoryindex". The old locale is restored in finally.
		final Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr"));
		try {
			assertEquals("https://httpd.apache.org/docs/current/mod/mod_dir.html#directoryindex", DocumentationUtil.getURL("mod_dir", "DirectoryIndex"));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
