/*
 * Runs end to end against the semantic space through two clients created once for the class. The
 * proxy offers JavaSpace-style and meta-information calls, and the data acquisition interface
 * writes, reads, takes and subscribes by concept URI with an optional scope, polygon and time
 * window. The tests cover subsumption and ranking, leases, scopes and affiliations, PostGIS
 * spatio-temporal matching, remote callbacks, WSDL output, and WordNet and text entries. All tests
 * share one space, and several take what they wrote before ending.
 */
package com.sun.jini.outrigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenlator.scsobserver.ObserverInterface;
import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.actions.query.semantic.TemplateQuery;
import com.fenlator.space.actions.query.semantic.WSMLQuery;
import com.fenlator.space.actions.query.syntactic.SimpleXMLQuery;
import com.fenlator.space.actions.query.semantic.WordnetQuery;
import com.fenlator.space.common.DataAcquisitionInterface;
import com.fenlator.space.common.ListOfResults;
import com.fenlator.space.common.ResultEntry;
import com.fenlator.space.common.ResultsList;
import com.fenlator.space.common.StringResultEntry;
import com.fenlator.space.common.XMLEntryNode;
import com.fenlator.space.common.exc.QueryException;
import com.fenlator.space.common.exc.XMLEntryException;
import com.fenlator.space.database.SdiceURIdb;
import com.fenlator.space.spatial_database.TemporalFeature;
import com.fenlator.space.struct.core.AffiliationType;
import com.fenlator.space.struct.core.Bond;
import com.fenlator.space.struct.core.Role;
import com.fenlator.space.struct.text.TextualMetaInfo;
import com.fenlator.space.struct.wordnet.WNMetaInformation;
import com.fenlator.space.struct.wsml.RDFS_WSMLMetaInformation;
import com.fenlator.space.subscribe_notify.NotifierIF;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import net.jini.core.event.RemoteEvent;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;

import org.junit.BeforeClass;
import org.junit.Test;
import org.postgis.MultiPolygon;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SemanticSpaceServerTest {

	private static final String TRAVEL = "http://example.org/travel#";
	private static final String TRANSPORT = "http://example.org/transport#";
	/**
	 * T0 is a fixed instant in epoch milliseconds so that time windows are reproducible; HOUR is
	 * one hour in milliseconds.
	 */
	private static final long T0 = 1700000000000L;
	private static final long HOUR = 3600000L;
	/**
	 * Body of a WKT polygon: a closed ring around the 10 by 10 square at the origin, with centroid
	 * (5,5); the proxy's spatio-temporal read wraps it in MULTIPOLYGON(...).
	 */
	private static final String SQUARE = "((0 0,10 0,10 10,0 10,0 0))";

	private static SemanticSpaceProxy proxy;
	private static DataAcquisitionInterface space;

	@BeforeClass
	public static void startServers() throws Exception {
		proxy = SpaceFixture.proxy();
		space = new DataAcquisitionInterfaceImpl();
	}

	/**
	 * Data acquisition reads return null when nothing matches, so null gives an empty list; order
	 * is kept because the tests assert ranking.
	 */
	private static List<String> names(ListOfResults results) {
		List<String> names = new ArrayList<String>();
		if (results != null) {
			for (StringResultEntry result : results.getCollection()) {
				names.add(result.getEntry());
			}
		}
		return names;
	}

	/**
	 * Each proxy result wraps an EntryImpl, and its name is collected in result order.
	 */
	private static List<String> names(ResultsList results) {
		List<String> names = new ArrayList<String>();
		for (ResultEntry result : results.getCollection()) {
			names.add(((EntryImpl) result.getEntry()).getName());
		}
		return names;
	}

	private static RDFS_WSMLQuery query(String concept) {
		RDFS_WSMLQuery query = new RDFS_WSMLQuery("formula");
		query.setCategory(URI.create(concept));
		return query;
	}

	@Test
	public void readsSubsumedEntriesClosestFirstAndTakeRemoves() throws Exception {
		URI vehicle = URI.create(TRANSPORT + "Vehicle");
		URI car = URI.create(TRANSPORT + "Car");
		// write returns a time after now, the expiry of the 60000 ms lease.
		assertTrue(space.write("car-1", 60000, car, null, null, 0, 0, null) > System.currentTimeMillis());
		space.write("vehicle-1", 60000, vehicle, null, null, 0, 0, null);

		// A Vehicle read returns the exact match first, with semantic match 1.0, then the subsumed
		// Car entry; reading Car does not return the broader Vehicle entry.
		ListOfResults read = space.read(vehicle, 1.0f, null, false, null, 0, 0, null);
		assertEquals(Arrays.asList("vehicle-1", "car-1"), names(read));
		assertEquals(1.0f, read.getCollection().iterator().next().getSemanticMatch(), 0f);
		assertEquals(Arrays.asList("car-1"), names(space.read(car, 1.0f, null, false, null, 0, 0, null)));
		WSMLQuery wsml = new WSMLQuery("formula");
		wsml.setCategory(vehicle);
		ResultsList viaWsml = proxy.readMetaInfo(null, null, wsml);
		assertEquals(Arrays.asList("vehicle-1", "car-1"), names(viaWsml));
		assertEquals("vehicle-1", ((EntryImpl) viaWsml.getTopEntry().getEntry()).getName());
		RDFS_WSMLQuery aboveEverything = query(TRANSPORT + "Vehicle");
		// A floor of 1.5 lies above the exact-match score of 1.0, so nothing qualifies: the proxy
		// returns an empty list and the data acquisition read returns null.
		aboveEverything.setSemMatchFloor(1.5f);
		assertEquals(0, proxy.readMetaInfo(aboveEverything).getCollection().size());
		assertNull(space.read(vehicle, 1.5f, null, false, null, 0, 0, null));
		try {
			// Passing null as the second argument of setXMLType must throw QueryException.
			new SimpleXMLQuery("formula", "XML").setXMLType("trip", null, "trip.xsd", "Trip", TRAVEL, "trip.xsd");
			fail("an XML type needs its namespace");
		} catch (QueryException expected) {
		}

		// take returns and removes its entries: Car is gone afterwards, while Vehicle is still
		// there to take.
		assertEquals(Arrays.asList("car-1"), names(space.take(car, null, null, 0, 0, null)));
		assertNull(space.read(car, 1.0f, null, false, null, 0, 0, null));
		assertEquals(Arrays.asList("vehicle-1"), names(space.take(vehicle, null, null, 0, 0, null)));

		try {
			// A null category reaches the caller as a RemoteException.
			space.read(null, 1.0f, null, false, null, 0, 0, null);
			fail("a null category must be refused");
		} catch (RemoteException expected) {
		}
	}

	@Test
	public void leasedEntriesLeaveTheSpaceAndTheDispatchingFormsReachThem() throws Exception {
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(URI.create(TRAVEL + "LeisureTrip"));
		long before = System.currentTimeMillis();
		Lease lease = proxy.writeMetaInfo(new EntryImpl("short"), null, 1000, mi);
		// Expiry must land between 1000 and 3000 ms after the time taken before the write; the
		// 1500 ms sleep outlasts the lease, so the entry is gone.
		assertTrue(lease.getExpiration() >= before + 1000 && lease.getExpiration() <= before + 3000);
		assertEquals(Arrays.asList("short"), names(proxy.readMetaInfo(query(TRAVEL + "LeisureTrip"))));
		Thread.sleep(1500);
		assertEquals(0, proxy.readMetaInfo(query(TRAVEL + "LeisureTrip")).getCollection().size());

		// Writing with a URI stores a semantic entry: the LeisureTrip entry answers a Trip query,
		// and the take by URI leaves nothing for takeMetaInfo.
		proxy.write(new EntryImpl("dispatched"), 60000, URI.create(TRAVEL + "LeisureTrip"), null, null, null);
		assertEquals(Arrays.asList("dispatched"),
				names(proxy.read(query(TRAVEL + "Trip"), null, false, null, null)));
		assertEquals(Arrays.asList("dispatched"),
				names(proxy.take(URI.create(TRAVEL + "LeisureTrip"), null, null, null)));
		assertEquals(0, proxy.takeMetaInfo(URI.create(TRAVEL + "LeisureTrip")).getCollection().size());
	}

	@Test
	public void plainJavaSpaceCallsAndXmlEntries() throws Exception {
		assertEquals(3, proxy.write(new EntryImpl("plain"), null, Lease.FOREVER).length);
		Object read = proxy.readIfExists(new EntryImpl("plain"), null, 0, null);
		// readIfExists returns the stored EntryRep, and entry() gives back the EntryImpl.
		assertEquals("plain", ((EntryImpl) ((EntryRep) read).entry()).getName());
		assertNotNull(proxy.getAdmin());
		Notifier listener = new Notifier();
		// The listener is exported on an anonymous port, and the stub, not the object, is passed
		// to notify so the server can call back over RMI.
		Object exported = UnicastRemoteObject.exportObject(listener, 0);
		assertNotNull(proxy.notify(new EntryImpl("watched"), null, (RemoteEventListener) exported, Lease.FOREVER, null));
		proxy.write(new EntryImpl("watched"), null, Lease.FOREVER);
		// The event arrives asynchronously, so the test polls up to 50 times at 100 ms, about five
		// seconds, before asserting.
		for (int ii = 0; ii < 50 && listener.notified.isEmpty(); ii++) {
			Thread.sleep(100);
		}
		assertEquals(Arrays.asList("event"), listener.notified);
		UnicastRemoteObject.unexportObject(listener, true);

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness keeps the namespace on elements built with createElementNS, which
		// the checks below rely on.
		factory.setNamespaceAware(true);
		Document unknown = factory.newDocumentBuilder().newDocument();
		unknown.appendChild(unknown.createElementNS("http://example.org/unknown#", "u:trip"));
		// An element in an unknown namespace with no xsi:schemaLocation must be refused, while the
		// travel namespace is accepted as it is.
		try {
			proxy.write(new XMLEntryNode(unknown), null, Lease.FOREVER);
			fail("an XML entry in an unknown namespace without a schema location must be refused");
		} catch (XMLEntryException expected) {
		}
		Document known = factory.newDocumentBuilder().newDocument();
		known.appendChild(known.createElementNS(TRAVEL, "t:trip"));
		assertEquals(3, proxy.write(new XMLEntryNode(known), null, Lease.FOREVER).length);
		Object xml = proxy.readIfExists(new XMLEntryNode(known), null, 0, null);
		assertEquals(TRAVEL, ((XMLEntryNode) ((EntryRep) xml).entry()).getNode().getFirstChild().getNamespaceURI());
		// Here a comment node comes before the root, and the unknown namespace is accepted because
		// schemaLocation pairs it with trip.xsd.
		Document commented = factory.newDocumentBuilder().newDocument();
		commented.appendChild(commented.createComment("a trip"));
		Element trip = (Element) commented.appendChild(commented.createElementNS("http://example.org/unknown#", "u:trip"));
		trip.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation", "http://example.org/unknown# trip.xsd");
		assertEquals(3, proxy.write(new XMLEntryNode(commented), null, Lease.FOREVER).length);
	}

	@Test
	public void scopesAndAffiliations() throws Exception {
		URI trip = URI.create(TRAVEL + "Trip");
		// scopeA is created directly, while scopeB comes into being with the write into it, as
		// getScopes shows.
		proxy.createScope("scopeA", null, 0);
		space.write("in-A", 60000, trip, "scopeA", null, 0, 0, null);
		space.write("in-B", 60000, URI.create(TRAVEL + "Conference"), "scopeB", null, 0, 0, null);
		assertTrue(proxy.getScopes().containsAll(Arrays.asList("scopeA", "scopeB")));
		// Before any affiliation, the true flag adds nothing; reading Trip in scopeB finds the
		// Conference entry, so Conference falls under Trip; an unscoped read sees neither scoped
		// entry.
		assertEquals(Arrays.asList("in-A"), names(space.read(trip, 1.0f, "scopeA", true, null, 0, 0, null)));
		assertEquals(Arrays.asList("in-B"), names(space.read(trip, 1.0f, "scopeB", false, null, 0, 0, null)));
		assertNull(space.read(trip, 1.0f, null, false, null, 0, 0, null));

		Role parent = new Role("parent");
		AffiliationType contains = new AffiliationType("contains");
		contains.setRoles(new Role[] { parent });
		Bond a = new Bond(URI.create("scopeA"), parent);
		Bond b = new Bond(URI.create("scopeB"), new Role("child"));
		// scopeA takes the parent role and scopeB the child; after that, findScope of scopeA
		// yields scopeB, and a read in scopeA with the flag set also returns scopeB's entry, but
		// not with the flag cleared.
		proxy.addAffiliation(a, Collections.singletonList(b), contains);
		assertEquals(Arrays.asList("scopeB"), new ArrayList<String>(proxy.findScope("scopeA")));
		assertEquals(Arrays.asList("in-A", "in-B"), names(space.read(trip, 1.0f, "scopeA", true, null, 0, 0, null)));
		assertEquals(Arrays.asList("in-A"), names(space.read(trip, 1.0f, "scopeA", false, null, 0, 0, null)));

		// A fresh type with the same name and role name removes the affiliation, so it is matched
		// by value rather than by the object that was added.
		AffiliationType sameType = new AffiliationType("contains");
		sameType.setRoles(new Role[] { new Role("parent") });
		proxy.removeAffiliation(a, b, sameType);
		assertTrue(proxy.findScope("scopeA").isEmpty());
		assertEquals(Arrays.asList("in-A"), names(space.read(trip, 1.0f, "scopeA", true, null, 0, 0, null)));

		assertEquals(Arrays.asList("in-B"), names(space.take(trip, "scopeB", null, 0, 0, null)));
		assertEquals(Arrays.asList("in-A"), names(space.read(trip, 1.0f, "scopeA", false, null, 0, 0, null)));
		proxy.removeScope("scopeB");
		assertTrue(!proxy.getScopes().contains("scopeB"));
	}

	@Test
	public void spatioTemporalEntriesOnPostgis() throws Exception {
		URI train = URI.create(TRANSPORT + "Train");
		// The query square's centroid is (5,5): the east squares centre on (7,7), about 2.8 away,
		// and the west square on (1,1), about 5.7 away, so both east entries rank first; east-late
		// starts at the query start T0+HOUR/2, half an hour closer than east, so it leads.
		space.write("west", 60000, train, null, "((0 0,2 0,2 2,0 2,0 0))", T0, T0 + HOUR, "UTC");
		space.write("east-late", 60000, train, null, "((6 6,8 6,8 8,6 8,6 6))", T0 + HOUR / 2, T0 + HOUR, "UTC");
		space.write("east", 60000, train, null, "((6 6,8 6,8 8,6 8,6 6))", T0, T0 + HOUR, "UTC");
		// scoped lies in the region scope, so unscoped reads never return it.
		space.write("scoped", 60000, train, "region", SQUARE, T0, T0 + HOUR, "UTC");

		// closest centroid first, then closest start
		assertEquals(Arrays.asList("east-late", "east", "west"),
				names(space.read(train, 1.0f, null, false, SQUARE, T0 + HOUR / 2, T0 + HOUR / 2 + 1, "UTC")));
		// A disjoint polygon, or a window after every entry ends, gives null.
		assertNull(space.read(train, 1.0f, null, false, "((20 20,21 20,21 21,20 21,20 20))", T0, T0 + HOUR, "UTC"));
		assertNull(space.read(train, 1.0f, null, false, SQUARE, T0 + 2 * HOUR, T0 + 3 * HOUR, "UTC"));
		// The proxy form with a Vehicle query returns the same trains in the same order, so Train
		// falls under Vehicle.
		assertEquals(Arrays.asList("east-late", "east", "west"), names(proxy.readMetaInfoSpatioTemp(
				query(TRANSPORT + "Vehicle"), new MultiPolygon("MULTIPOLYGON(" + SQUARE + ")"),
				new TemporalFeature(new Timestamp(T0 + HOUR / 2), new Timestamp(T0 + HOUR / 2 + 1), null))));
		assertEquals(Arrays.asList("scoped"),
				names(space.read(train, 1.0f, "region", false, SQUARE, T0, T0 + HOUR, "UTC")));

		// The unit square overlaps only west; zero start and end leave time unconstrained, as the
		// next read shows by still finding entries timed from T0.
		assertEquals(Arrays.asList("west"), names(space.take(train, null, "((0 0,1 0,1 1,0 1,0 0))", 0, 0, null)));
		List<String> left = names(space.read(train, 1.0f, null, false, SQUARE, 0, 0, null));
		// The two east entries are sorted before comparing because their order is not asserted
		// here.
		Collections.sort(left);
		assertEquals(Arrays.asList("east", "east-late"), left);

		// finalizeDBs followed by initializeDBs empties both the Sdice concept table and the
		// spatial entries.
		proxy.openConnectionSdiceDB();
		proxy.finalizeDBs();
		proxy.initializeDBs();
		assertTrue(SdiceURIdb.AccessSdiceDatastore().selectAllConceptsInTableURI().isEmpty());
		assertNull(space.read(train, 1.0f, null, false, SQUARE, 0, 0, null));
		space.write("fresh", 60000, train, null, SQUARE, 0, 0, null);
		assertEquals(Arrays.asList("fresh"), names(space.read(train, 1.0f, null, false, SQUARE, 0, 0, null)));
		// With the Sdice connection closed, a spatial read fails with RemoteException; reopening
		// it restores access to the entry written after reinitialising.
		proxy.closeConnectionSdiceDB();
		try {
			space.read(train, 1.0f, null, false, SQUARE, 0, 0, null);
			fail("the PostGIS connection is closed");
		} catch (RemoteException expected) {
		}
		proxy.openConnectionSdiceDB();
		assertEquals(Arrays.asList("fresh"), names(space.take(train, null, SQUARE, 0, 0, null)));
		// These takes only clear what remains, and their results are not checked.
		space.take(train, null, null, 0, 0, null);
		space.take(train, "region", null, 0, 0, null);
	}

	/**
	 * Records every callback as a string in arrival order: an id:name pair from the subscription
	 * notifier, the observer's event text, and "event" for a JavaSpace remote event.
	 */
	public static class Notifier implements NotifierIF, ObserverInterface, RemoteEventListener {
		final List<String> notified = new ArrayList<String>();

		public void _notify(String id, ResultEntry resultEntry) {
			notified.add(id + ":" + ((EntryImpl) resultEntry.getEntry()).getName());
		}

		public void update(String event) {
			notified.add(event);
		}

		public void notify(RemoteEvent event) {
			notified.add("event");
		}
	}

	@Test
	public void subscriptionsObserversAndWsdls() throws Exception {
		Notifier notifier = new Notifier();
		Object exported = UnicastRemoteObject.exportObject(notifier, 0);
		// Three subscriptions on BusinessTrip: one pushed to the exported notifier, one polled at
		// floor 1.0, and one at floor 1.5 that no entry can reach.
		Integer id = proxy.subscribe(query(TRAVEL + "BusinessTrip"), null, false, null, null, (NotifierIF) exported);
		Integer polled = space.subscribe(URI.create(TRAVEL + "BusinessTrip"), 1.0f, null, false, null, 0, 0, null);
		Integer aboveEverything = space.subscribe(URI.create(TRAVEL + "BusinessTrip"), 1.5f, null, false, null, 0, 0, null);
		proxy.myAddObserver((ObserverInterface) exported);

		space.write("sub-match", 60000, URI.create(TRAVEL + "Conference"), null, null, 0, 0, null);
		space.write("sub-other", 60000, URI.create(TRANSPORT + "TrainJourney"), null, null, 0, 0, null);

		// Only the Conference entry matches, so Conference falls under BusinessTrip and
		// TrainJourney does not; the notifier records the subscription callback first, then one
		// "write" update for each write.
		assertEquals(Arrays.asList("sub-match"), names(proxy.readIfExists(id)));
		assertEquals(Arrays.asList("sub-match"), names(space.readIfExists(polled)));
		assertEquals(0, space.readIfExists(aboveEverything).getCollection().size());
		assertEquals(Arrays.asList(id + ":sub-match", "write", "write"), notifier.notified);

		space.take(URI.create(TRAVEL + "Conference"), null, null, 0, 0, null);
		space.take(URI.create(TRANSPORT + "TrainJourney"), null, null, 0, 0, null);
		UnicastRemoteObject.unexportObject(notifier, true);

		// WSDL files are written under target/semanticspace/wsdl, relative to the working
		// directory, and each must declare its named operation.
		proxy.createWSDLs();
		String[][] operations = { { "DataAcquisitionInterface", "readIfExists" }, { "BooksService", "getBooks2" },
				{ "HelloWorldService", "sayHello" } };
		for (String[] operation : operations) {
			String wsdl = new String(Files.readAllBytes(new File("target/semanticspace/wsdl", operation[0] + ".wsdl")
					.toPath()), "UTF-8");
			assertTrue(operation[1], wsdl.contains("operation name=\"" + operation[1] + "\""));
		}
	}

	/**
	 * WordNet queries mirror the meta information: a category plus one specifier with "any" as its
	 * second argument.
	 */
	private static WordnetQuery wordnetQuery(String category, String specifier) {
		WordnetQuery query = new WordnetQuery("formula");
		query.setCategory(category);
		query.addSpecifier(specifier, "any");
		return query;
	}

	private static TextualMetaInfo text(String category) {
		TextualMetaInfo mi = new TextualMetaInfo();
		mi.setCategory(category, 1.0f);
		return mi;
	}

	@Test
	public void wordnetAndTextEntries() throws Exception {
		WNMetaInformation wordnet = new WNMetaInformation();
		wordnet.setCategory("car", 1.0f);
		wordnet.addSpecifier("color", "any", 1.0f);
		proxy.writeMetaInfo(new EntryImpl("red car"), null, 60000, wordnet);
		proxy.writeMetaInfo(new EntryImpl("holiday"), null, 60000, text("holiday photos"));

		// A WordNet match needs the specifier too, so the engine query finds nothing.
		assertEquals(Arrays.asList("red car"), names(proxy.readMetaInfo(null, null, wordnetQuery("car", "color"))));
		assertEquals(0, proxy.readMetaInfo(null, null, wordnetQuery("car", "engine")).getCollection().size());
		assertEquals(Arrays.asList("holiday"),
				names(proxy.readMetaInfo(null, null, new TemplateQuery(text("holiday photos")))));
		// A template match on text needs the whole category; sharing the word photos is not
		// enough.
		assertEquals(0, proxy.readMetaInfo(null, null, new TemplateQuery(text("work photos"))).getCollection().size());
		// takeMetaInfo returns and removes the holiday entry found through its text template.
		assertEquals(Arrays.asList("holiday"), names(proxy.takeMetaInfo(null, null, 1, text("holiday photos"))));
	}
}
