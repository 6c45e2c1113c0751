// Stand-in for the IDE platform.
package com.intellij.formatting;

public enum WrapType { ALWAYS, NONE }
