// Stand-in for the IDE platform.
package com.intellij.util;

public class IncorrectOperationException extends RuntimeException {
}
