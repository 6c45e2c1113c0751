// Stand-in for the IDE platform.
package org.jetbrains.builtInWebServer

class PathQuery(val useHtaccess: Boolean)
