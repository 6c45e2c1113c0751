// Stand-in for the IDE platform.
package com.intellij.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AllIcons {
	public static class FileTypes {
		// A blank placeholder: the IDE's icons are not part of the stand-in.
		public static final Icon Htaccess = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}
}
