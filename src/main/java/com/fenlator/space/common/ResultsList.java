package com.fenlator.space.common;

import com.fenlator.space.utils.SemanticSpaceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

/**
 * A collection class to keep semantic query results
 * 
 */
public class ResultsList implements Serializable {

	/**
	 * Always a Vector, which FindSameResultsFromMultiplePaths relies on.
	 */
	private List<ResultEntry> matchingEntries;

	/**
	 * creates a new result list
	 */
	public ResultsList() {
		this.matchingEntries = new Vector<ResultEntry>();
	}

	/**
	 * 
	 * @return the Collection that holds the Result Entries
	 */
	public Collection<ResultEntry> getCollection() {
		return this.matchingEntries;
	}

	/**
	 * 
	 * @param result
	 *            the object to be added to the list
	 */
	public void addResultEntry(ResultEntry result) {
		this.matchingEntries.add(result);
	}

	/**
	 * The loop calls equals(Object), so the handle-based overload on ResultEntry is not used and
	 * lookup is by identity.
	 */
	public ResultEntry getEntry(ResultEntry result) {

		for (ResultEntry r : this.matchingEntries) {
			if (r.equals(result)) {
				return r;
			}
		}

		return null;
	}

	public void addResultEntries(Collection<ResultEntry> es) {
		this.matchingEntries.addAll(es);
	}

	/**
	 * Returns null for an empty list, otherwise the first entry added.
	 */
	public ResultEntry getTopEntry() {
		if (this.matchingEntries != null && this.matchingEntries.size() > 0) {
			return this.matchingEntries.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Adds Results lists
	 */
	public void addResultList(ResultsList list) {
		// Entries are appended, not merged, so duplicates are kept. Passing this same list throws
		// ConcurrentModificationException.
		for (ResultEntry re : list.getCollection()) {
			this.addResultEntry(re);
		}
	}

	/**
	 * Find the elements that belong to different result paths therefore have
	 * more than one unique path to the same source node
	 */
	public void FindSameResultsFromMultiplePaths() {

		// The cast is valid only because the constructor always creates a Vector.
		Vector<ResultEntry> db = (Vector<ResultEntry>) this.getCollection();

		SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, "sizeof(al)=" + db.size());
		Vector<Long> matchedIDs = new Vector<Long>();
		for (ResultEntry o : db) {
			matchedIDs.add(o.getMetaInfoID());

		}

		ArrayList<Long> matchedIDsFound = new ArrayList<Long>();

		// Example: for IDs [5,7,5] it logs 5 at positions 0 and 2, and 7 at 1. The method has no
		// effect other than logging.
		for (Long id : matchedIDs) {

			if (!matchedIDsFound.contains(id)) {
				int idx = matchedIDs.indexOf(id);
				boolean first = true;

				while (idx != -1) {
					if (first == true) {
						SemanticSpaceUtil.QUERY_LOG.log(Level.FINER,
								"Found result in the position " + idx);

						first = false;
					} else {
						SemanticSpaceUtil.QUERY_LOG
								.log(Level.FINER,
										"Same element of this result found from different path in the position "
												+ idx);
					}

					matchedIDsFound.add(id);
					idx = matchedIDs.indexOf(id, idx + 1);
				}
			}
		}

	}

}
