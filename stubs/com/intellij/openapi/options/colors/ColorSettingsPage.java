// Stand-in for the IDE platform.
package com.intellij.openapi.options.colors;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;

import java.util.Map;

import javax.swing.Icon;

public interface ColorSettingsPage {
	String getDisplayName();

	Icon getIcon();

	AttributesDescriptor[] getAttributeDescriptors();

	ColorDescriptor[] getColorDescriptors();

	SyntaxHighlighter getHighlighter();

	String getDemoText();

	Map<String, TextAttributesKey> getAdditionalHighlightingTagToDescriptorMap();
}
