/*
 * Supplies the IDE's color settings page for Apache config files. It gives a display name, the
 * file type's icon, three attribute entries whose keys come from the syntax highlighter's
 * token-to-key map, a fresh highlighter, and a demo snippet that the preview colors with that
 * highlighter. The page defines no separate color descriptors and no extra highlighting tags.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.options.colors.AttributesDescriptor;
import com.intellij.openapi.options.colors.ColorDescriptor;
import com.intellij.openapi.options.colors.ColorSettingsPage;
import com.intellij.psi.tree.IElementType;

import java.util.Map;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class ACColorSettingsPage implements ColorSettingsPage
{
	@NotNull
	@Override
	public String getDisplayName()
	{
		return "Apache Config";
	}

	@Override
	public Icon getIcon()
	{
		return ApacheConfigFileType.FILE_TYPE.getIcon();
	}

	/**
	 * Built once when the class loads. Each entry pairs a label shown on the page with the key the
	 * highlighter assigns to that token type, so changing a token's key in the highlighter map
	 * changes what this entry edits.
	 */
	private final static AttributesDescriptor[] ATTRS;

	static
	{
		final Map<IElementType, TextAttributesKey> textAttributes = ApacheConfigSyntaxHightlighter.getTextAttributesMap();

		ATTRS = new AttributesDescriptor[]
				{
						new AttributesDescriptor("Directive Name", textAttributes.get(ApacheConfigTokenTypes.IDENTIFIER)),
						new AttributesDescriptor("Argument", textAttributes.get(ApacheConfigTokenTypes.ARG_LEXEM)),
						new AttributesDescriptor("Comment", textAttributes.get(ApacheConfigTokenTypes.END_OF_LINE_COMMENT))
				};
	}

	@NotNull
	@Override
	public AttributesDescriptor[] getAttributeDescriptors()
	{
		return ATTRS;
	}

	@NotNull
	@Override
	public ColorDescriptor[] getColorDescriptors()
	{
		return ColorDescriptor.EMPTY_ARRAY;
	}

	@NotNull
	@Override
	public SyntaxHighlighter getHighlighter()
	{
		return new ApacheConfigSyntaxHightlighter();
	}

	@NotNull
	@Override
	public String getDemoText()
	{
		// The snippet shows every listed category: a directive name such as ErrorDocument, its
		// arguments, a '#' line comment and a <Files> section.
		return "ErrorDocument 404 /404-not-found.html\n" +
				"#Protect Your .htaccess File\n" +
				"<Files .htaccess>\n" +
				"order allow,deny\n" +
				"deny from all\n" +
				"</Files>";
	}

	@Override
	public Map<String, TextAttributesKey> getAdditionalHighlightingTagToDescriptorMap()
	{
		return null;
	}
}
