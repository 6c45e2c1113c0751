// Stand-in for the IDE platform.
package org.jetbrains.builtInWebServer;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Maps request paths onto the files of the project's folder.
 */
public class WebServerPathToFileManager {
	private final Project myProject;

	private WebServerPathToFileManager(Project project) {
		myProject = project;
	}

	/**
	 * This gives a new instance on each call, not one shared project service.
	 */
	public static WebServerPathToFileManager getInstance(Project project) {
		return new WebServerPathToFileManager(project);
	}

	public VirtualFile findVirtualFile(String path) {
		final Path file = Paths.get(myProject.getBasePath()).resolve(path.replaceFirst("^/+", ""));
		return Files.isRegularFile(file) ? new VirtualFile(file) : null;
	}

	public PathInfo getPathInfo(String path) {
		final VirtualFile file = findVirtualFile(path);
		return file == null ? null : new PathInfo(file);
	}
}
