// Stand-in for the IDE platform.
package com.intellij.openapi.components;

import com.intellij.ide.plugins.PluginXml;

public class ServiceManager {
	public static <T> T getService(Class<T> serviceClass) {
		// Matches serviceImplementation only; the platform also finds a service by its
		// serviceInterface.
		return PluginXml.instance("applicationService", "serviceImplementation", serviceClass.getName());
	}
}
