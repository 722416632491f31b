/*
 * Runs an Outrigger space that keeps, beside each entry written with meta information, a MetaEntry
 * record in memory and an optional footprint row in PostGIS. Every write goes through writeMeta,
 * which stores the entry in the base space, records it, inserts its footprint and then notifies
 * matching subscribers and observers. Reads, takes, readIfExists and subscriber notification all
 * go through select, which filters records by concept key, scope and footprint and orders them; a
 * take also cancels each lease and drops the record and its row. The monitor of the entries map
 * guards the records, scopes, affiliations and the PostGIS connection alike, while subscriptions
 * and observers are each locked on their own collection.
 */
package com.sun.jini.outrigger;

import com.fenlator.scsobserver.ObserverInterface;
import com.fenlator.space.actions.SpaceQuery;
import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.actions.query.semantic.WSMLQuery;
import com.fenlator.space.actions.query.semantic.WordnetQuery;
import com.fenlator.space.common.BooksService;
import com.fenlator.space.common.DataAcquisitionInterface;
import com.fenlator.space.common.HelloWorldService;
import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.ResultEntry;
import com.fenlator.space.common.ResultsList;
import com.fenlator.space.database.SdiceURIdb;
import com.fenlator.space.spatial_database.TemporalFeature;
import com.fenlator.space.struct.core.AffiliationType;
import com.fenlator.space.struct.core.Bond;
import com.fenlator.space.struct.impl.wordnet.WNUtility;
import com.fenlator.space.struct.impl.wsml.BigIntegerList;
import com.fenlator.space.struct.impl.wsml.MapNamespaceOntologyName;
import com.fenlator.space.struct.impl.wsml.WSMLUtility;
import com.fenlator.space.struct.wordnet.WNMetaInformation;
import com.fenlator.space.struct.wsml.RDFS_WSMLMetaInformation;
import com.fenlator.space.subscribe_notify.NotifierIF;
import com.fenlator.space.utils.SemanticSpaceUtil;
import com.sun.jini.config.Config;
import com.sun.jini.start.LifeCycle;

import java.io.File;
import java.net.URI;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import net.jini.config.Configuration;
import net.jini.config.ConfigurationProvider;
import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.core.lease.Lease;
import net.jini.core.lease.UnknownLeaseException;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.discovery.LookupDiscoveryManager;
import net.jini.id.Uuid;
import net.jini.id.UuidFactory;
import net.jini.lookup.JoinManager;

import org.apache.ws.java2wsdl.Java2WSDLCodegenEngine;
import org.apache.ws.java2wsdl.utils.Java2WSDLCommandLineOptionParser;
import org.postgis.MultiPolygon;

/**
 * The semantic space server: an Outrigger space whose entries may carry meta
 * information, a scope and a spatio-temporal footprint (kept in PostGIS), and
 * are read and taken back by semantic queries. Started by ServiceStarter
 * through its (String[], LifeCycle) constructor; joins a SemanticSpaceProxy
 * to the lookup service.
 */
public class SemanticSpaceServerImpl extends TransientOutriggerImpl implements SemanticSpaceServer {

	/**
	 * installation_dir is read under the first component and url, user and password under the
	 * second; getNonNullEntry makes the constructor fail when any of them is missing or null.
	 */
	private static final String SERVER_COMPONENT = "com.sun.jini.outrigger.semanticspaceserver.jini_server";
	private static final String POSTGIS_COMPONENT = "com.sun.jini.outrigger.semanticspaceserver.postgis";

	/**
	 * An entry written with meta information.
	 */
	private static class MetaEntry {
		/**
		 * The representation passed to the base write; its expiration decides in select when the
		 * record is dropped.
		 */
		EntryRep rep;
		/**
		 * Built from the two longs the base write returns after the lease value; it keys both the
		 * entries map and the footprint row.
		 */
		Uuid id;
		MetaInformation mi;
		String scope;
		/**
		 * Creation time of the record, reported by select as the result's time interval.
		 */
		long written = System.currentTimeMillis();
	}

	/**
	 * A directed link from one bond to another; findScope follows it from source to target by
	 * resource string, so scopes form a graph of children.
	 */
	private static class Affiliation {
		Bond from;
		Bond to;
		AffiliationType type;
	}

	/**
	 * The query and filters of a subscription, rerun by readIfExists and, for each new entry, by
	 * notifySubscribers; a null notifier leaves the subscription to polling.
	 */
	private static class Subscription {
		MetaInformation mi;
		Float floor;
		String scope;
		boolean deepScope;
		MultiPolygon area;
		TemporalFeature temporalFeature;
		NotifierIF notifier;
	}

	/**
	 * Records by entry id in write order; this map's monitor also guards scopes, affiliations and
	 * the postgis connection.
	 */
	private final Map<Uuid, MetaEntry> entries = new LinkedHashMap<Uuid, MetaEntry>();
	/**
	 * Scope names, each with the meta information given to createScope, or null when the scope was
	 * first seen on a write.
	 */
	private final Map<String, MetaInformation> scopes = new LinkedHashMap<String, MetaInformation>();
	private final List<Affiliation> affiliations = new ArrayList<Affiliation>();
	/**
	 * Ids are assigned as size + 1, so they start at 1.
	 */
	private final Map<Integer, Subscription> subscriptions = new LinkedHashMap<Integer, Subscription>();
	private final List<ObserverInterface> observers = new ArrayList<ObserverInterface>();

	private final String installationDir;
	private final String postgisUrl;
	private final String postgisUser;
	private final String postgisPassword;
	/**
	 * Opened by openPostgis and set to null by closeConnectionSdiceDB; prepare refuses to run
	 * while it is null.
	 */
	private Connection postgis;

	private final SpaceProxy2 spaceProxy;
	private final SemanticSpaceProxy semanticProxy;
	private final JoinManager joinManager;

	public SemanticSpaceServerImpl(String[] configArgs, LifeCycle lifeCycle) throws Exception {
		super(configArgs, lifeCycle);
		Configuration config = ConfigurationProvider.getInstance(configArgs);
		installationDir = (String) Config.getNonNullEntry(config, SERVER_COMPONENT, "installation_dir", String.class);
		postgisUrl = (String) Config.getNonNullEntry(config, POSTGIS_COMPONENT, "url", String.class);
		postgisUser = (String) Config.getNonNullEntry(config, POSTGIS_COMPONENT, "user", String.class);
		postgisPassword = (String) Config.getNonNullEntry(config, POSTGIS_COMPONENT, "password", String.class);

		SdiceURIdb.setupConfig(config);
		WNUtility.setupConfig(config);
		WSMLUtility.setupConfig(config);
		// the SDICE table is cleared every time the space goes down
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				try {
					SdiceURIdb.AccessSdiceDatastore().openConnection();
					SdiceURIdb.AccessSdiceDatastore().clear();
					SdiceURIdb.AccessSdiceDatastore().closeConnection();
				} catch (Exception e) {
					// A failure here is only logged, so shutdown carries on.
					SemanticSpaceUtil.EXCEPTION_LOG.log(Level.WARNING, "[SemanticSpaceServerImpl] SDICE clear failed", e);
				}
			}
		});
		// The connection must be open before the footprint table is created, since update refuses
		// a null connection.
		openPostgis();
		createFootprintTable();

		// The semantic proxy wraps the server reference held by the base Outrigger proxy, cast to
		// the SemanticSpaceServer interface.
		spaceProxy = (SpaceProxy2) getServiceProxy();
		semanticProxy = new SemanticSpaceProxy((SemanticSpaceServer) spaceProxy.space);
		LookupLocator[] locators = (LookupLocator[]) config.getEntry("com.sun.jini.outrigger",
				"initialLookupLocators", LookupLocator[].class);
		// Joins with no attributes and no groups, discovering only the configured locators;
		// Configuration.getEntry without a default throws when initialLookupLocators is absent.
		joinManager = new JoinManager(semanticProxy, new Entry[0], (net.jini.lookup.ServiceIDListener) null,
				new LookupDiscoveryManager(new String[0], locators, null), null);
		SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.INFO, "[SemanticSpaceServerImpl] started");
	}

	/* ***********************************************************************
	 * write
	 * ***********************************************************************/

	public Lease writeMetaInfo(EntryRepExt e, Transaction txn, long leaseTime, MetaInformation mi)
			throws TransactionException, RemoteException {
		// The four public writes differ only in which of scope, area and temporal feature they
		// pass as null.
		return writeMeta(e, txn, leaseTime, mi, null, null, null);
	}

	public Lease writeMetaInfoScope(EntryRepExt e, Transaction txn, long leaseTime, MetaInformation mi,
			String scope) throws TransactionException, RemoteException {
		return writeMeta(e, txn, leaseTime, mi, scope, null, null);
	}

	public Lease writeMetaInfoSpatioTemp(EntryRepExt e, Transaction txn, long leaseTime, MetaInformation mi,
			MultiPolygon area, TemporalFeature temporalFeature) throws TransactionException, RemoteException {
		return writeMeta(e, txn, leaseTime, mi, null, area, temporalFeature);
	}

	public Lease writeMetaInfoScopeSpatioTemp(EntryRepExt e, Transaction txn, long leaseTime,
			MetaInformation mi, String scope, MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException {
		return writeMeta(e, txn, leaseTime, mi, scope, area, temporalFeature);
	}

	private Lease writeMeta(EntryRepExt rep, Transaction txn, long leaseTime, MetaInformation mi, String scope,
			MultiPolygon area, TemporalFeature temporalFeature) throws TransactionException, RemoteException {
		// As used here, index 0 is the lease value later handed to newLease, and indexes 1 and 2
		// are the halves of the entry's Uuid.
		long[] written = write(rep, txn, leaseTime);
		MetaEntry entry = new MetaEntry();
		entry.rep = rep;
		entry.id = UuidFactory.create(written[1], written[2]);
		// keyed fills in the hash key when it is missing, so later matching can compare keys.
		entry.mi = keyed(mi);
		entry.scope = scope;
		// A footprint row is made only when an area or a temporal feature is given; the one not
		// given stays null in the row.
		if (area != null || temporalFeature != null) {
			insertFootprint(entry.id, area, temporalFeature);
		}
		synchronized (entries) {
			entries.put(entry.id, entry);
			// A scope first seen on a write is registered with null meta information; an existing
			// scope keeps what createScope gave it.
			if (scope != null && !scopes.containsKey(scope)) {
				scopes.put(scope, null);
			}
		}
		// Runs after the entry is stored and recorded, so select finds it as a candidate and its
		// footprint row already exists.
		notifySubscribers(entry);
		notifyObservers("write");
		// The lease comes from the base proxy, built from the entry id and index 0 of the write
		// result.
		return spaceProxy.newLease(entry.id, written[0]);
	}

	/* ***********************************************************************
	 * read and take
	 * ***********************************************************************/

	public ResultsList readMetaInfo(Entry tmpl, Transaction txn, SpaceQuery semQuery)
			throws TransactionException, RemoteException {
		// Reads pass null candidates so select scans every record, apply the query's semantic
		// match floor, and leave entries in place.
		return select(null, metaInfoOf(semQuery), semQuery.getSemMatchFloor(), null, false, null, null, false);
	}

	public ResultsList readMetaInfoScope(Entry tmpl, Transaction txn, SpaceQuery semQuery, String scope,
			boolean includeChilds) throws TransactionException, RemoteException {
		return select(null, metaInfoOf(semQuery), semQuery.getSemMatchFloor(), scope, includeChilds, null, null,
				false);
	}

	public ResultsList readMetaInfoSpatioTemp(Entry tmpl, Transaction txn, SpaceQuery semQuery, MultiPolygon area,
			TemporalFeature temporalFeature) throws TransactionException, RemoteException {
		return select(null, metaInfoOf(semQuery), semQuery.getSemMatchFloor(), null, false, area,
				temporalFeature, false);
	}

	public ResultsList readMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn, SpaceQuery semQuery,
			String scope, boolean includeChilds, MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException {
		return select(null, metaInfoOf(semQuery), semQuery.getSemMatchFloor(), scope, includeChilds, area,
				temporalFeature, false);
	}

	/**
	 * Takes match the given meta information with no floor and pass includeChilds as false, so
	 * only the named scope itself counts.
	 */
	public ResultsList takeMetaInfo(Entry tmpl, Transaction txn, long timeout, MetaInformation mi)
			throws TransactionException, RemoteException {
		return select(null, keyed(mi), null, null, false, null, null, true);
	}

	public ResultsList takeMetaInfoScope(Entry tmpl, Transaction txn, long timeout, MetaInformation mi,
			String scope) throws TransactionException, RemoteException {
		return select(null, keyed(mi), null, scope, false, null, null, true);
	}

	public ResultsList takeMetaInfoSpatioTemp(Entry tmpl, Transaction txn, long timeout, MetaInformation mi,
			MultiPolygon area, TemporalFeature temporalFeature) throws TransactionException, RemoteException {
		return select(null, keyed(mi), null, null, false, area, temporalFeature, true);
	}

	public ResultsList takeMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn, long timeout,
			MetaInformation mi, String scope, MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException {
		return select(null, keyed(mi), null, scope, false, area, temporalFeature, true);
	}

	/**
	 * The entries (all live ones when candidates is null) whose meta
	 * information matches mi inside the scope and footprint, the closest
	 * concept first, or the closest in space and then in time for a
	 * spatio-temporal query. A take removes them from the space.
	 */
	private ResultsList select(Collection<MetaEntry> candidates, MetaInformation mi, Float floor, String scope,
			boolean includeChilds, MultiPolygon area, TemporalFeature temporalFeature, boolean take)
			throws RemoteException {
		final Map<Uuid, ResultEntry> found = new LinkedHashMap<Uuid, ResultEntry>();
		List<Uuid> ids;
		synchronized (entries) {
			// Scopes are resolved once per call; with a null scope only entries written without a
			// scope pass the test below.
			Set<String> inScopes = (scope == null) ? null : scopesUnder(scope, includeChilds);
			long now = System.currentTimeMillis();
			// Without candidates a copy of the values is iterated, so expired records can be
			// removed from the map inside the loop.
			for (MetaEntry entry : (candidates == null ? new ArrayList<MetaEntry>(entries.values()) : candidates)) {
				// An expired record is dropped from the map here, on a read as well as a take.
				if (entry.rep.getExpiration() < now) {
					entries.remove(entry.id);
					continue;
				}
				// levels counts concept levels from the query down to the entry, or is -1 for no
				// match; it becomes the result's distance.
				int levels = levels(mi, entry.mi);
				float semanticMatch = 1.0f;
				// An entry passes only when its concept matches, the match clears the floor, and
				// its scope lies in the resolved set.
				if (levels < 0 || (floor != null && semanticMatch < floor)
						|| (inScopes == null ? entry.scope != null : !inScopes.contains(entry.scope))) {
					continue;
				}
				ResultEntry result = new ResultEntry();
				result.setEntry(entry.rep);
				result.setSemanticMatch(semanticMatch);
				result.setDistance((float) levels);
				// RDFS/WSML meta information supplies its own id; other kinds use the low half of
				// the entry Uuid.
				result.setMetaInfoID(entry.mi instanceof RDFS_WSMLMetaInformation
						? ((RDFS_WSMLMetaInformation) entry.mi).getMetaInfoID() : entry.id.getLeastSignificantBits());
				result.setTimeInterval(new Time(entry.written));
				found.put(entry.id, result);
			}
			// With a footprint filter the database order replaces the concept order, and retainAll
			// keeps only ids that also passed the semantic filters, so entries without a footprint
			// row drop out.
			if (area != null || temporalFeature != null) {
				ids = footprintsWithin(area, temporalFeature);
				ids.retainAll(found.keySet());
			} else {
				ids = new ArrayList<Uuid>(found.keySet());
				// Collections.sort is stable, so equal distances keep write order; distances 2, 0,
				// 1 come out as 0, 1, 2.
				Collections.sort(ids, new Comparator<Uuid>() {
					public int compare(Uuid a, Uuid b) {
						return Float.compare(found.get(a).getDistance(), found.get(b).getDistance());
					}
				});
			}
			// An id whose lease is already unknown is dropped from the results, yet its record and
			// footprint row are still removed.
			if (take) {
				for (Iterator<Uuid> it = ids.iterator(); it.hasNext();) {
					Uuid id = it.next();
					try {
						cancel(id);
					} catch (UnknownLeaseException e) {
						it.remove();
					}
					entries.remove(id);
					deleteFootprint(id);
				}
			}
		}
		// Built outside the lock from the chosen ids, in their final order.
		ResultsList list = new ResultsList();
		for (Uuid id : ids) {
			list.addResultEntry(found.get(id));
		}
		// Observers hear of a take only when something was taken.
		if (take && !ids.isEmpty()) {
			notifyObservers("take");
		}
		return list;
	}

	/**
	 * @return the levels from the query's concept down to the entry's, 0 for
	 *         equal keys, -1 when they don't match
	 */
	private static int levels(MetaInformation query, MetaInformation entry) {
		// A null query, a missing key on either side, or differing semantic types all mean no
		// match.
		if (query == null || query.getKey() == null || entry.getKey() == null
				|| !query.getSemanticType().equals(entry.getSemanticType())) {
			return -1;
		}
		// For concept keys the distance is how many 32-bit levels the entry's path must be shifted
		// right to equal the query's: a query key P and an entry key P shifted left 32 plus one
		// hash give 1.
		if (entry.getKey() instanceof BigIntegerList && query.getKey() instanceof BigIntegerList) {
			return ((BigIntegerList) entry.getKey()).levelsBelow((BigIntegerList) query.getKey());
		}
		// Any other kind of key matches only when equal, at distance 0.
		return entry.getKey().equals(query.getKey()) ? 0 : -1;
	}

	/**
	 * The meta information a query asks for, with its key set up.
	 */
	private static MetaInformation metaInfoOf(SpaceQuery query) throws RemoteException {
		MetaInformation mi = null;
		// WSML-based queries build RDFS/WSML meta information from the category alone.
		if (query instanceof RDFS_WSMLQuery || query instanceof WSMLQuery) {
			RDFS_WSMLMetaInformation wsml = new RDFS_WSMLMetaInformation();
			wsml.setCategory(query instanceof WSMLQuery ? ((WSMLQuery) query).getCategory()
					: ((RDFS_WSMLQuery) query).getCategory());
			mi = wsml;
		} else if (query instanceof WordnetQuery) {
			WordnetQuery wordnet = (WordnetQuery) query;
			WNMetaInformation wn = new WNMetaInformation();
			// WordNet meta information gets the category and every specifier, each with weight
			// 1.0.
			wn.setCategory(wordnet.getCategory(), 1.0f);
			for (String name : wordnet.getSpecifierNames()) {
				wn.addSpecifier(name, wordnet.getSpecifierValue(name), 1.0f);
			}
			mi = wn;
		} else if (query.getQuery() instanceof MetaInformation) {
			mi = (MetaInformation) query.getQuery();
		}
		return keyed(mi);
	}

	private static MetaInformation keyed(MetaInformation mi) throws RemoteException {
		// Sets up the hash key once; meta information that already has a key, or null, is returned
		// unchanged.
		if (mi != null && mi.getKey() == null) {
			mi.setupHashKey();
		}
		return mi;
	}

	public boolean containsNamespace(String namespace) throws RemoteException {
		// Returns false for null; the namespace is looked up in the map of parsed ontologies.
		return namespace != null && MapNamespaceOntologyName.AccessMapNamespaceOntologyName()
				.containsKey(URI.create(namespace.replaceAll("[#/]$", "")));
	}

	/* ***********************************************************************
	 * scopes
	 * ***********************************************************************/

	public void createScope(String name, MetaInformation mi, long bondLID) throws RemoteException {
		synchronized (entries) {
			// Replaces any meta information already stored for the name.
			scopes.put(name, mi);
		}
	}

	public Collection<String> getScopes() throws RemoteException {
		synchronized (entries) {
			// Returns a copy, so callers can't change the registry through it.
			return new ArrayList<String>(scopes.keySet());
		}
	}

	/**
	 * Returns the distinct targets of affiliations whose source resource equals the name, in
	 * insertion order; it takes the entries lock, which works from inside select because Java
	 * monitors are reentrant.
	 */
	public Collection<String> findScope(String name) throws RemoteException {
		List<String> children = new ArrayList<String>();
		synchronized (entries) {
			for (Affiliation affiliation : affiliations) {
				if (affiliation.from.getResource().toString().equals(name)
						&& !children.contains(affiliation.to.getResource().toString())) {
					children.add(affiliation.to.getResource().toString());
				}
			}
		}
		return children;
	}

	/**
	 * Removing a scope also drops every affiliation that starts or ends at it, so its children are
	 * no longer reached through it.
	 */
	public void removeScope(String name) throws RemoteException {
		synchronized (entries) {
			scopes.remove(name);
			for (Iterator<Affiliation> it = affiliations.iterator(); it.hasNext();) {
				Affiliation affiliation = it.next();
				if (affiliation.from.getResource().toString().equals(name)
						|| affiliation.to.getResource().toString().equals(name)) {
					it.remove();
				}
			}
		}
	}

	/**
	 * Adds one affiliation per target without checking duplicates; findScope removes repeated
	 * targets when reading.
	 */
	public void addAffiliation(Bond source, Collection<Bond> targets, AffiliationType afType)
			throws RemoteException {
		synchronized (entries) {
			for (Bond target : targets) {
				Affiliation affiliation = new Affiliation();
				affiliation.from = source;
				affiliation.to = target;
				affiliation.type = afType;
				affiliations.add(affiliation);
			}
		}
	}

	/**
	 * Removes every affiliation whose source, target and type all match, comparing resources by
	 * equals rather than by string.
	 */
	public void removeAffiliation(Bond source, Bond target, AffiliationType afType) throws RemoteException {
		synchronized (entries) {
			for (Iterator<Affiliation> it = affiliations.iterator(); it.hasNext();) {
				Affiliation affiliation = it.next();
				if (affiliation.from.getResource().equals(source.getResource())
						&& affiliation.to.getResource().equals(target.getResource())
						&& affiliation.type.equals(afType)) {
					it.remove();
				}
			}
		}
	}

	/**
	 * The scope, and with includeChilds every scope affiliated below it.
	 */
	private Set<String> scopesUnder(String scope, boolean includeChilds) throws RemoteException {
		// Breadth-first walk; found.add returns false for a scope already seen, so cycles end:
		// affiliations A to B and B to A with includeChilds give {A, B}, without it only {A}.
		Set<String> found = new HashSet<String>();
		List<String> open = new ArrayList<String>(Collections.singleton(scope));
		while (!open.isEmpty()) {
			String next = open.remove(0);
			if (found.add(next) && includeChilds) {
				open.addAll(findScope(next));
			}
		}
		return found;
	}

	/* ***********************************************************************
	 * subscriptions and observers
	 * ***********************************************************************/

	public Integer subscribe(RDFS_WSMLQuery q, String scope, boolean deepScope, MultiPolygon area,
			TemporalFeature temporalFeature, NotifierIF notifier) throws TransactionException, RemoteException {
		Subscription subscription = new Subscription();
		// The query is converted and keyed now, so later matches use the key computed at
		// subscription time.
		subscription.mi = metaInfoOf(q);
		subscription.floor = q.getSemMatchFloor();
		subscription.scope = scope;
		subscription.deepScope = deepScope;
		subscription.area = area;
		subscription.temporalFeature = temporalFeature;
		subscription.notifier = notifier;
		synchronized (subscriptions) {
			// Subscriptions are never removed here, so ids run 1, 2, 3 in subscription order.
			Integer id = subscriptions.size() + 1;
			subscriptions.put(id, subscription);
			return id;
		}
	}

	public ResultsList readIfExists(Integer subscriptionId) throws TransactionException, RemoteException {
		Subscription s;
		synchronized (subscriptions) {
			s = subscriptions.get(subscriptionId);
		}
		// Reruns the stored query against the live entries without removing any.
		return (s == null) ? null
				: select(null, s.mi, s.floor, s.scope, s.deepScope, s.area, s.temporalFeature, false);
	}

	private void notifySubscribers(MetaEntry entry) throws RemoteException {
		Map<Integer, Subscription> current;
		synchronized (subscriptions) {
			// A copy lets subscribe run while remote notifiers are being called.
			current = new LinkedHashMap<Integer, Subscription>(subscriptions);
		}
		for (Map.Entry<Integer, Subscription> subscription : current.entrySet()) {
			Subscription s = subscription.getValue();
			// Subscriptions without a notifier are left for polling through readIfExists.
			if (s.notifier == null) {
				continue;
			}
			// With a single candidate select tests only the new entry against this subscription's
			// filters; a footprint filter still queries PostGIS.
			for (ResultEntry result : select(Collections.singleton(entry), s.mi, s.floor, s.scope, s.deepScope,
					s.area, s.temporalFeature, false).getCollection()) {
				try {
					// The result carries the rebuilt entry rather than its representation; a
					// failure to rebuild it or to call the notifier is logged and the next result
					// goes on.
					result.setEntry(entry.rep.entry());
					s.notifier._notify(subscription.getKey().toString(), result);
				} catch (Exception e) {
					SemanticSpaceUtil.EXCEPTION_LOG.log(Level.WARNING, "[SemanticSpaceServerImpl] notify failed", e);
				}
			}
		}
	}

	public void myAddObserver(ObserverInterface observer) throws RemoteException {
		synchronized (observers) {
			observers.add(observer);
		}
	}

	private void notifyObservers(String event) {
		List<ObserverInterface> current;
		synchronized (observers) {
			// Observers are called on a copy outside the lock; one that throws RemoteException is
			// logged and stays registered.
			current = new ArrayList<ObserverInterface>(observers);
		}
		for (ObserverInterface observer : current) {
			try {
				observer.update(event);
			} catch (RemoteException e) {
				SemanticSpaceUtil.EXCEPTION_LOG.log(Level.WARNING, "[SemanticSpaceServerImpl] observer failed", e);
			}
		}
	}

	/* ***********************************************************************
	 * WSDLs
	 * ***********************************************************************/

	/**
	 * Writes a WSDL for each web service class under installation_dir/wsdl.
	 */
	public void createWSDLs() throws RemoteException {
		String outputDir = installationDir + File.separator + "wsdl";
		// Each class gets its own file named after its simple name; the first failure aborts the
		// rest with a RemoteException.
		for (Class<?> service : new Class<?>[] { DataAcquisitionInterface.class, BooksService.class,
				HelloWorldService.class }) {
			try {
				new Java2WSDLCodegenEngine(new Java2WSDLCommandLineOptionParser(new String[] { "-cn",
						service.getName(), "-o", outputDir, "-of", service.getSimpleName() + ".wsdl" })
						.getAllOptions()).generate();
			} catch (Exception e) {
				throw new RemoteException("WSDL creation failed for " + service.getName(), e);
			}
		}
	}

	/* ***********************************************************************
	 * SDICE and PostGIS
	 * ***********************************************************************/

	public void openConnectionSdiceDB() throws RemoteException {
		try {
			// SDICE opens first; if that throws, PostGIS is not attempted.
			SdiceURIdb.AccessSdiceDatastore().openConnection();
			openPostgis();
		} catch (Exception e) {
			throw new RemoteException("Opening the databases failed", e);
		}
	}

	public void closeConnectionSdiceDB() throws RemoteException {
		try {
			SdiceURIdb.AccessSdiceDatastore().closeConnection();
			// postgis is set to null under the entries lock so prepare sees the closed state;
			// closing when already closed throws and is wrapped.
			synchronized (entries) {
				postgis.close();
				postgis = null;
			}
		} catch (Exception e) {
			throw new RemoteException("Closing the databases failed", e);
		}
	}

	public void initializeDBs() throws RemoteException {
		SdiceURIdb.AccessSdiceDatastore().createTables();
		// IF NOT EXISTS lets this run again without error for the footprint table.
		createFootprintTable();
	}

	public void finalizeDBs() throws RemoteException {
		SdiceURIdb.AccessSdiceDatastore().clear();
		update("DROP TABLE IF EXISTS footprint");
	}

	private void openPostgis() throws SQLException {
		synchronized (entries) {
			// Opens a connection only when none is open, so a second call keeps the existing one.
			if (postgis == null) {
				postgis = DriverManager.getConnection(postgisUrl, postgisUser, postgisPassword);
			}
		}
	}

	private void createFootprintTable() throws RemoteException {
		// id holds the 36-character string form of the Uuid; area and both times may be null.
		update("CREATE TABLE IF NOT EXISTS footprint (id VARCHAR(36) PRIMARY KEY, area geometry,"
				+ " start_time TIMESTAMPTZ, end_time TIMESTAMPTZ)");
	}

	private void insertFootprint(Uuid id, MultiPolygon area, TemporalFeature tf) throws RemoteException {
		// The area goes in as its EWKT text, parsed by ST_GeomFromEWKT; the temporal feature's
		// start and end fill the time columns.
		update("INSERT INTO footprint (id, area, start_time, end_time) VALUES (?, ST_GeomFromEWKT(?), ?, ?)",
				id.toString(), area == null ? null : area.toString(),
				tf == null ? null : tf.getTimestStart(), tf == null ? null : tf.getTimestEnd());
	}

	private void deleteFootprint(Uuid id) throws RemoteException {
		update("DELETE FROM footprint WHERE id = ?", id.toString());
	}

	/**
	 * @return the ids of the footprints that intersect the area and overlap
	 *         the time window, closest centroid first, then closest start
	 */
	private List<Uuid> footprintsWithin(MultiPolygon area, TemporalFeature tf) throws RemoteException {
		List<Object> values = new ArrayList<Object>();
		List<Object> orderValues = new ArrayList<Object>();
		// WHERE TRUE lets each filter be appended with AND.
		StringBuilder sql = new StringBuilder("SELECT id FROM footprint WHERE TRUE");
		String order = "";
		if (area != null) {
			sql.append(" AND ST_Intersects(area, ST_GeomFromEWKT(?))");
			order += "ST_Distance(ST_Centroid(area), ST_Centroid(ST_GeomFromEWKT(?))), ";
			values.add(area.toString());
			orderValues.add(area.toString());
		}
		if (tf != null) {
			// Overlap test: a row from 10:00 to 12:00 overlaps a window from 11:00 to 13:00, since
			// it starts before the window ends and ends after it starts.
			sql.append(" AND start_time <= ? AND end_time >= ?");
			order += "abs(extract(epoch FROM start_time - ?)), ";
			values.add(tf.getTimestEnd());
			values.add(tf.getTimestStart());
			orderValues.add(tf.getTimestStart());
		}
		// Placeholder order is WHERE values first, then ORDER BY values, as in the SQL text; with
		// both filters that is area, end, start, area, start.
		values.addAll(orderValues);
		// id is the last sort key, so equal distances come out in a fixed order.
		sql.append(" ORDER BY ").append(order).append("id");
		List<Uuid> ids = new ArrayList<Uuid>();
		// The entries lock serializes every use of the single connection.
		synchronized (entries) {
			try {
				PreparedStatement statement = prepare(sql.toString(), values.toArray());
				ResultSet rs = statement.executeQuery();
				while (rs.next()) {
					ids.add(UuidFactory.create(rs.getString(1)));
				}
				statement.close();
			} catch (SQLException e) {
				throw new RemoteException("PostGIS query failed", e);
			}
		}
		return ids;
	}

	private void update(String sql, Object... values) throws RemoteException {
		synchronized (entries) {
			try {
				// Any SQLException here becomes a RemoteException for the caller.
				PreparedStatement statement = prepare(sql, values);
				statement.executeUpdate();
				statement.close();
			} catch (SQLException e) {
				throw new RemoteException("PostGIS update failed", e);
			}
		}
	}

	private PreparedStatement prepare(String sql, Object[] values) throws SQLException, RemoteException {
		// Callers hold the entries lock, so the null check and the use of postgis see the same
		// connection.
		if (postgis == null) {
			throw new RemoteException("The PostGIS connection is closed");
		}
		PreparedStatement statement = postgis.prepareStatement(sql);
		for (int ii = 0; ii < values.length; ii++) {
			// JDBC parameters are numbered from 1.
			statement.setObject(ii + 1, values[ii]);
		}
		return statement;
	}
}
