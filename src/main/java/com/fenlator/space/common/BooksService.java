/*
 * A plain class whose two methods each return their own method name as a fixed string.
 */
package com.fenlator.space.common;

public class BooksService {

	public String getBooks1() {

		return "getBooks1";
	}

	public String getBooks2() {
		return "getBooks2";

	}

}
