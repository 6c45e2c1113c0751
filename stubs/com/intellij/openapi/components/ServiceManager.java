// Stand-in for the IDE platform.
package com.intellij.openapi.components;

import com.intellij.ide.plugins.PluginXml;

public class ServiceManager {
	/** The one instance of the application service that plugin.xml registers for the class. */
	public static <T> T getService(Class<T> serviceClass) {
		return PluginXml.instance("applicationService", "serviceImplementation", serviceClass.getName());
	}
}
