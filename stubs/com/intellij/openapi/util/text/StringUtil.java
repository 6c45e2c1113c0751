// Stand-in for the IDE platform.
package com.intellij.openapi.util.text;

public class StringUtil {
	public static boolean equals(CharSequence s1, CharSequence s2) {
		return s1 == null ? s2 == null : s2 != null && s1.toString().contentEquals(s2);
	}
}
