package com.sun.jini.outrigger;

import java.rmi.MarshalException;

import net.jini.core.entry.Entry;

/**
 * The EntryRep of an entry written together with its meta information.
 */
public class EntryRepExt extends EntryRep {

	private static final long serialVersionUID = 1L;

	/**
	 * Marshals the entry as EntryRep does. A field that can't be serialized gives
	 * MarshalException.
	 */
	public EntryRepExt(Entry entry) throws MarshalException {
		super(entry);
	}
}
