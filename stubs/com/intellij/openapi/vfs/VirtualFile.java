// Stand-in for the IDE platform.
package com.intellij.openapi.vfs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class VirtualFile {
	private final Path myPath;

	public VirtualFile(Path path) {
		myPath = path;
	}

	public String getName() {
		return myPath.getFileName().toString();
	}

	public CharSequence getNameSequence() {
		return getName();
	}

	/**
	 * Uses the system's separator here; the platform's VirtualFile paths always use forward
	 * slashes.
	 */
	public String getPath() {
		return myPath.toString();
	}

	public byte[] contentsToByteArray() {
		try {
			return Files.readAllBytes(myPath);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
