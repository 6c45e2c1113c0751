package com.intellij.lang.apacheConfig

import com.intellij.lang.apacheConfig.psi.ACDirective
import com.intellij.lang.apacheConfig.psi.ACPsiVisitor
import com.intellij.openapi.application.runReadAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.text.StringUtil
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import org.jetbrains.builtInWebServer.FileResolver
import org.jetbrains.builtInWebServer.PathInfo
import org.jetbrains.builtInWebServer.PathQuery
import org.jetbrains.builtInWebServer.PrefixlessWebServerRootsProvider
import org.jetbrains.builtInWebServer.WebServerPathToFileManager

internal const val HTACCESS_PATH = ".htaccess"

/**
 * Returns the single argument of the last `FallbackResource` directive visited, if any.
 */
internal fun PsiFile.getFallbackResource(): String? {
  // Each matching directive overwrites this, so the last one visited wins.
  var result: String? = null
  accept(object : ACPsiVisitor() {
    override fun visitACDirective(directive: ACDirective) {
      if (directive.name == "FallbackResource") {
        val arguments = directive.arguments
        // Directives with zero or several arguments are skipped.
        if (arguments.size == 1) {
          result = arguments[0].text
        }
      }
    }
  })

  return result
}

/**
 * Webserver root provider that shows file specified in `.htaccess`'s `FallbackResource` directive.
 */
internal class HtaccessWebServerRootsProvider : PrefixlessWebServerRootsProvider() {

  override fun isClearCacheOnFileContentChanged(file: VirtualFile): Boolean {
    // Only clear cache when a .htaccess file is changed.
    return StringUtil.equals(file.nameSequence, HTACCESS_PATH)
  }

  /**
   * This provider never maps a file back to a URL path; it only resolves requests.
   */
  override fun getPathInfo(file: VirtualFile, project: Project): PathInfo? = null

  override fun resolve(path: String, project: Project, resolver: FileResolver, pathQuery: PathQuery): PathInfo? {
    // The .htaccess file itself is never redirected, and the query can switch this lookup off.
    if (path == HTACCESS_PATH || !pathQuery.useHtaccess) return null

    // Resolve against .htaccess
    val htaccess = WebServerPathToFileManager.getInstance(project).findVirtualFile(HTACCESS_PATH) ?: return null

    // PSI access needs a read action; with no PSI file there is no fallback.
    val fallbackPath = runReadAction {
      PsiManager.getInstance(project).findFile(htaccess)?.getFallbackResource()
    }

    // A fallback equal to the request adds nothing, so it counts as absent.
    return if (fallbackPath == null || fallbackPath == path) {
      // no fallback resource, or it points back to the requested path
      null
    }
    else {
      WebServerPathToFileManager.getInstance(project).getPathInfo(fallbackPath)
    }
  }
}
