// Stand-in for the IDE platform.
package com.intellij.psi.codeStyle;

public class CodeStyleSettings {
}
