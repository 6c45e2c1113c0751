// Stand-in for the IDE platform.
package org.jetbrains.builtInWebServer;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class PrefixlessWebServerRootsProvider {
	/** The file that answers a request for the path, which has no leading slash; null where this provider has none. */
	public abstract PathInfo resolve(String path, Project project, FileResolver resolver, PathQuery pathQuery);

	public abstract PathInfo getPathInfo(VirtualFile file, Project project);

	public abstract boolean isClearCacheOnFileContentChanged(VirtualFile file);
}
