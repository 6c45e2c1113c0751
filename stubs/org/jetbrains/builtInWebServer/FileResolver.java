// Stand-in for the IDE platform.
package org.jetbrains.builtInWebServer;

public interface FileResolver {
}
