/*
 * A serializable, insertion-ordered list of StringResultEntry results backed by a Vector. Entries
 * are added one at a time or in bulk, looked up with equals, or read from the front by
 * getTopEntry. getCollection hands out the live list, so changes made through it show up here.
 * FindSameResultsFromMultiplePaths changes nothing: it only logs, at FINER on the query log, the
 * positions of entries that share a meta-information ID.
 */
package com.fenlator.space.common;

import com.fenlator.space.utils.SemanticSpaceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

public class ListOfResults implements Serializable {

	private List<StringResultEntry> matchingEntries;

	public ListOfResults() {
		// FindSameResultsFromMultiplePaths casts getCollection() to Vector, so this field must
		// remain a Vector.
		this.matchingEntries = new Vector<StringResultEntry>();
	}

	public Collection<StringResultEntry> getCollection() {
		return this.matchingEntries;
	}

	public void addResultEntry(StringResultEntry result) {
		this.matchingEntries.add(result);
	}

	/**
	 * Linear scan that returns the first stored entry for which equals(result) holds, or null when
	 * none does.
	 */
	public StringResultEntry getEntry(StringResultEntry result) {

		for (StringResultEntry r : this.matchingEntries) {
			if (r.equals(result)) {
				return r;
			}
		}

		return null;
	}

	public void addResultEntries(Collection<StringResultEntry> es) {
		this.matchingEntries.addAll(es);
	}

	/**
	 * Returns the first-added entry, or null when the list is empty. No sorting happens here, so
	 * "top" means whatever was added first.
	 */
	public StringResultEntry getTopEntry() {
		if (this.matchingEntries != null && this.matchingEntries.size() > 0) {
			return this.matchingEntries.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Find the elements that belong to different result paths therefore have
	 * more than one unique path to the same source node
	 */
	public void FindSameResultsFromMultiplePaths() {

		Vector<StringResultEntry> db = (Vector<StringResultEntry>) this
				.getCollection();

		SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, "sizeof(al)=" + db.size());
		Vector<Long> matchedIDs = new Vector<Long>();
		for (StringResultEntry o : db) {
			matchedIDs.add(o.getMetaInfoID());

		}

		ArrayList<Long> matchedIDsFound = new ArrayList<Long>();

		// For each ID not yet handled, every index holding that ID is visited and logged, the
		// first as found and the rest as extra paths. Example: the IDs [7, 3, 7] log positions 0
		// and 2 for 7 and position 1 for 3. The second 7 is then skipped because 7 is already in
		// matchedIDsFound.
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
					// Searching from idx + 1 moves past the current match, so the loop ends once
					// indexOf returns -1.
					idx = matchedIDs.indexOf(id, idx + 1);
				}
			}
		}

	}

}
