/*
 * A plain class whose single method returns the fixed text "hello world".
 */
package com.fenlator.space.common;

public class HelloWorldService {

	public String sayHello() {
		return "hello world";
	}

}
