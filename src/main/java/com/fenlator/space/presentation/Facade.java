package com.fenlator.space.presentation;

/**
 * This is the basic interface for the application programmer to use the
 * functionalities provided by the implementations.
 * 
 *
 */
public interface Facade {

	/**
	 * Each returned class names a transformation the implementation can apply; an empty array
	 * means none is offered.
	 */
	public Class[] getSupportedTransformations();

}
