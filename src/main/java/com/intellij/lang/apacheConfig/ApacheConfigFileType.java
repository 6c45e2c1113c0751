/*
 * Declares the Apache config file type as one shared instance bound to the language instance. It
 * uses "htaccess" as both its name and its default extension, along with the platform's htaccess
 * icon.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.fileTypes.LanguageFileType;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class ApacheConfigFileType extends LanguageFileType
{
	/**
	 * The shared instance; the color settings page reads its icon from here.
	 */
	public static final ApacheConfigFileType FILE_TYPE = new ApacheConfigFileType();

	public static final String DEFAULT_EXTENSION = "htaccess";

	protected ApacheConfigFileType()
	{
		super(ApacheConfigLanguage.INSTANCE);
	}

	@NotNull
	@Override
	public String getName()
	{
		return DEFAULT_EXTENSION;
	}

	@NotNull
	@Override
	public String getDescription()
	{
		return "Apache config";
	}

	@NotNull
	@Override
	public String getDefaultExtension()
	{
		return DEFAULT_EXTENSION;
	}

	@Override
	public Icon getIcon()
	{
		return AllIcons.FileTypes.Htaccess;
	}
}
