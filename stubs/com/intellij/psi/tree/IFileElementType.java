// Stand-in for the IDE platform.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IFileElementType extends IElementType {
	public IFileElementType(String debugName, Language language) {
		super(debugName, language);
	}
}
