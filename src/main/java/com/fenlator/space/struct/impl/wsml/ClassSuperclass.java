/*
 * Mutable pair of a class URI and one of its direct superclass URIs; KeyCreator walks lists of
 * these pairs upward from a concept to find every path to a root, so several pairs may share the
 * same class.
 */
package com.fenlator.space.struct.impl.wsml;

import java.net.URI;

/**
 * A class and one of its direct superclasses.
 */
public class ClassSuperclass {

	private URI valueOfClass;
	private URI valueOfSuperClass;

	public ClassSuperclass() {
	}

	public ClassSuperclass(URI valueOfClass, URI valueOfSuperClass) {
		this.valueOfClass = valueOfClass;
		this.valueOfSuperClass = valueOfSuperClass;
	}

	public URI getValueOfClass() {
		return valueOfClass;
	}

	public void setValueOfClass(URI valueOfClass) {
		this.valueOfClass = valueOfClass;
	}

	public URI getValueOfSuperClass() {
		return valueOfSuperClass;
	}

	public void setValueOfSuperClass(URI valueOfSuperClass) {
		this.valueOfSuperClass = valueOfSuperClass;
	}
}
