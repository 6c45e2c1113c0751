// Stand-in for the IDE platform.
package com.intellij.openapi.util;

public abstract class NotNullLazyValue<T> {
	private T myValue;

	protected abstract T compute();

	public synchronized T getValue() {
		if (myValue == null) {
			myValue = compute();
		}
		return myValue;
	}
}
