// Stand-in for the IDE platform.
package com.intellij.ide.plugins;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads the extensions of META-INF/plugin.xml and makes each registered instance once, as the IDE does.
 */
public class PluginXml {
	private static final Map<Element, Object> INSTANCES = new HashMap<>();
	private static List<Element> ourExtensions;

	private static synchronized List<Element> extensions(String tag) {
		if (ourExtensions == null) {
			ourExtensions = new ArrayList<>();
			try (InputStream in = PluginXml.class.getResourceAsStream("/META-INF/plugin.xml")) {
				for (Object extensions : new SAXBuilder().build(in).getRootElement().getChildren("extensions")) {
					for (Object extension : ((Element) extensions).getChildren()) {
						ourExtensions.add((Element) extension);
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("plugin.xml can't be read", e);
			}
		}
		final List<Element> result = new ArrayList<>();
		for (Element extension : ourExtensions) {
			if (extension.getName().equals(tag)) {
				result.add(extension);
			}
		}
		return result;
	}

	public static <T> List<T> instances(String tag) {
		final List<T> result = new ArrayList<>();
		for (Element extension : extensions(tag)) {
			result.add(instance(extension));
		}
		return result;
	}

	/** The first instance registered under the tag whose attribute has the value, or null. */
	public static <T> T instance(String tag, String attribute, String value) {
		for (Element extension : extensions(tag)) {
			if (value.equals(extension.getAttributeValue(attribute))) {
				return instance(extension);
			}
		}
		return null;
	}

	/** The object that the element's fieldName names, or a new instance of its implementation class. */
	@SuppressWarnings("unchecked")
	private static synchronized <T> T instance(Element extension) {
		return (T) INSTANCES.computeIfAbsent(extension, element -> {
			String name = element.getAttributeValue("implementationClass");
			for (String attribute : new String[]{"implementation", "serviceImplementation"}) {
				name = name != null ? name : element.getAttributeValue(attribute);
			}
			try {
				final Class<?> implementation = Class.forName(name);
				final String field = element.getAttributeValue("fieldName");
				return field != null ? implementation.getField(field).get(null) : implementation.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("can't make " + name, e);
			}
		});
	}
}
