// Stand-in for the IDE platform.
package com.intellij.openapi.application

fun <T> runReadAction(action: () -> T): T = action()
