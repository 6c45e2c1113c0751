// Stand-in for the IDE platform.
package com.intellij.formatting;

public class Alignment {
}
