@file:JvmName("HtaccessWebServerRootsProviderKt")

package com.intellij.lang.apacheConfig

import com.intellij.lang.apacheConfig.psi.ACDirective
import com.intellij.lang.apacheConfig.psi.ACPsiVisitor
import com.intellij.psi.PsiFile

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
          val firstArg = arguments[0]
          result = firstArg.text
        }
      }
    }
  })

  return result
}
