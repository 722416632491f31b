/*
 * Writes two string entries through a DataAcquisitionInterface, one under the Trip concept URI and
 * one under the Conference URI, then reads each back by concept, takes Conference and reads Trip
 * again, printing each result list as it comes back.
 */
package com.fenlator.space.example;

import com.fenlator.space.common.DataAcquisitionInterface;
import com.fenlator.space.common.ListOfResults;
import com.fenlator.space.common.StringResultEntry;
import com.sun.jini.outrigger.DataAcquisitionInterfaceImpl;

import java.net.URI;

/**
 * Example data-acquisition client: writes entries under a concept of the
 * example ontology and under its subconcepts, reads them back by concept and
 * takes one.
 */
public class DataAcquisitionExample {

	public static void main(String[] args) throws Exception {
		URI trip = URI.create("http://example.org/travel#Trip");
		URI conference = URI.create("http://example.org/travel#Conference");
		DataAcquisitionInterface space = new DataAcquisitionInterfaceImpl();

		space.write("A week in Rome", 60000, trip, null, null, 0, 0, null);
		space.write("Semantic web conference", 60000, conference, null, null, 0, 0, null);

		// The second read of Trip comes after the take of Conference, so its printout shows what
		// remains under Trip once the take has run.
		print("read Trip", space.read(trip, 1.0f, null, false, null, 0, 0, null));
		print("read Conference", space.read(conference, 1.0f, null, false, null, 0, 0, null));
		print("take Conference", space.take(conference, null, null, 0, 0, null));
		print("read Trip", space.read(trip, 1.0f, null, false, null, 0, 0, null));
	}

	private static void print(String operation, ListOfResults results) {
		System.out.println(operation + ":");
		// A null result list prints only the operation heading, with no entries below it.
		if (results != null) {
			for (StringResultEntry result : results.getCollection()) {
				System.out.println("  " + result.getEntry() + " (distance " + result.getDistance() + ")");
			}
		}
	}
}
