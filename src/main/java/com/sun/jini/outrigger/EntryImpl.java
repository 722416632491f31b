package com.sun.jini.outrigger;

import net.jini.entry.AbstractEntry;

/**
 * Entry that carries the string content written through the
 * DataAcquisitionInterface.
 */
public class EntryImpl extends AbstractEntry {

	/**
	 * Jini entries need public fields and a public no-argument constructor to be matched and
	 * rebuilt.
	 */
	public String name;

	public EntryImpl() {
	}

	public EntryImpl(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
