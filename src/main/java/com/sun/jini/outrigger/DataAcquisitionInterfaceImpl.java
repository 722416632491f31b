/*
 * Adapts string-based calls into operations on a semantic space proxy found through Jini lookup.
 * The constructor resolves the proxy once into semSpace, and every other method then delegates to
 * it, so an instance is usable only after construction succeeds. write, read and take each turn an
 * optional polygon string and an optional time window into a MultiPolygon and a TemporalFeature.
 * They then pick one of four proxy calls, depending on whether a scope is given and whether any
 * spatial or temporal filter exists. read, take and readIfExists copy each result into a
 * StringResultEntry holding the entry's name and its scores, while subscribe returns an id
 * obtained straight from the proxy.
 */
package com.sun.jini.outrigger;

import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.common.DataAcquisitionInterface;
import com.fenlator.space.common.ListOfResults;
import com.fenlator.space.common.ResultEntry;
import com.fenlator.space.common.ResultsList;
import com.fenlator.space.common.StringResultEntry;
import com.fenlator.space.spatial_database.TemporalFeature;
import com.fenlator.space.struct.wsml.RDFS_WSMLMetaInformation;
import com.fenlator.space.utils.SemanticSpaceUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.logging.Level;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.UnusableEntryException;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.core.transaction.TransactionException;

import org.postgis.MultiPolygon;

public class DataAcquisitionInterfaceImpl implements DataAcquisitionInterface {

    /**
     * Set once by the constructor and never reassigned afterwards; every public operation reads it
     * without further checks.
     */
    private SemanticSpaceProxy semSpace = null;

    /**
     * Resolves the space proxy once, through the Jini lookup locator that the system property
     * com.fenlator.space.lookup.locator names (jini://lookup-host.example/ when unset). Construction fails with
     * IOException or ClassNotFoundException if the registrar cannot be reached. If no matching
     * service is registered, lookup returns null, and the first call on this object then throws
     * NullPointerException.
     */
    public DataAcquisitionInterfaceImpl() throws MalformedURLException, IOException,
            ClassNotFoundException {

        SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] 1.Initialization!");
        //locate the semantic space proxy through the Jini lookup service
        LookupLocator lookupLocator = new LookupLocator(System.getProperty("com.fenlator.space.lookup.locator", "jini://lookup-host.example/"));
        // Unicast discovery happens here; the registrar is used only for the single lookup below
        // and is not kept.
        ServiceRegistrar registrar = lookupLocator.getRegistrar();
        // The template has no service ID and no attributes, so it matches any registered service
        // implementing SemanticSpaceProxy; when several match, lookup returns just one of them,
        // and the cast is checked against that interface.
        semSpace = (SemanticSpaceProxy) registrar.lookup(
                new ServiceTemplate(
                null,
                new Class[]{SemanticSpaceProxy.class},
                null));
        SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] 2.Initialization!");

    }

    /**
     * Returns the expiration taken from the object the proxy's write call returns, not a count or
     * status; timeout is passed through unchanged, and every branch passes null as the second
     * argument.
     */
    @Override
    public long write(String entryString, long timeout, URI stringTypeOfContAttach, String scopeName, String stringMultiPol, long longTimeStampStart, long longTimeStampEnd, String stringTimezone) throws TransactionException, RemoteException, SQLException {
        SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] Start write1");

        SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] entryString=" + entryString);


        if (scopeName != null) {
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] scopeName=" + scopeName);
        }
        MultiPolygon mp = null;
        // Callers pass only the polygon list and the MULTIPOLYGON( ) wrapper is added here, so
        // "((0 0,4 0,4 4,0 0))" becomes "MULTIPOLYGON(((0 0,4 0,4 4,0 0)))". A string PostGIS
        // cannot parse makes the constructor throw SQLException, which write declares and passes
        // to the caller.
        if (stringMultiPol != null) {
            stringMultiPol = "MULTIPOLYGON(" + stringMultiPol + ")";
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringMultiPol=" + stringMultiPol);
            mp = new MultiPolygon(stringMultiPol);
        }

        TemporalFeature tf = null;
        // The temporal filter needs all three values: a start of 1000 with an end of 0, or a null
        // zone, leaves tf null, and the write then goes out without any time window.
        // TimeZone.getTimeZone falls back to GMT for an ID it does not know rather than failing.
        if ((longTimeStampStart > 0) && (longTimeStampEnd > 0) && (stringTimezone != null)) {
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] create TempFeature");
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampStart=" + longTimeStampStart);
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampEnd=" + longTimeStampEnd);
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringTimezone=" + stringTimezone);


            // Both longs are read as epoch milliseconds by Timestamp(long); nothing here checks
            // that start comes before end.
            Timestamp timestampStart = new Timestamp(longTimeStampStart);
            Timestamp timestampEnd = new Timestamp(longTimeStampEnd);
            TimeZone timezone = TimeZone.getTimeZone(stringTimezone);
            tf = new TemporalFeature(timestampStart, timestampEnd, timezone);
        }

        //Create the final entry to be insterted to outrigger space
        EntryImpl entry = new EntryImpl(entryString);

        SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] Start write2");

        //Create the meta-information entry for the required semantic space type
        RDFS_WSMLMetaInformation information = new RDFS_WSMLMetaInformation();
        // The category comes from stringTypeOfContAttach and is the only meta-information set
        // before the write.
        information.setCategory(stringTypeOfContAttach);

        // The four branches split on whether a scope is given and whether any spatial or temporal
        // filter exists; together they cover every combination. In the spatio-temporal calls mp or
        // tf may still be null on its own, e.g. a polygon with no time window passes tf as null.
        if (scopeName == null && mp == null && tf == null) {
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] Start writeMetaInfo");
            return semSpace.writeMetaInfo(entry, null, timeout, information).getExpiration();
        } else if (scopeName != null && mp == null && tf == null) {
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] Start writeMetaInfoScope");
            return semSpace.writeMetaInfoScope(entry, null, timeout, information, scopeName).getExpiration();
        } else if (scopeName == null && (mp != null || tf != null)) {
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] Start writeMetaInfoSpatioTemp");
            return semSpace.writeMetaInfoSpatioTemp(entry, null, timeout, information, mp, tf).getExpiration();
        } else if (scopeName != null && (mp != null || tf != null)) {
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] Start writeMetaInfoScopeSpatioTemp");
            return semSpace.writeMetaInfoScopeSpatioTemp(entry, null, timeout, information, scopeName, mp, tf).getExpiration();
        }

        return 1;

    }

    /**
     * Returns null, not an empty list, when nothing matches. A null queryCategory or a negative
     * floor both raise RemoteException with the same null-query message.
     */
    @Override
    public ListOfResults read(URI queryCategory, Float semanticMatchDegreeFloor, String scopeName, boolean includeChilds, String stringMultiPol, long longTimeStampStart, long longTimeStampEnd, String stringTimezone) throws RemoteException, TransactionException, SQLException {
        ListOfResults listResults = null;
        // A null semanticMatchDegreeFloor makes the unboxing comparison throw NullPointerException
        // before the null-query RemoteException can be raised. The floor is only checked for sign
        // and is then the query's semantic floor.
        if (queryCategory != null && !(semanticMatchDegreeFloor < 0)) {
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] queryCategory=" + queryCategory);
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] semanticMatchDegreeFloor=" + semanticMatchDegreeFloor);

            // The query text is the fixed string "formula"; only the category and the semantic
            // floor vary from call to call.
            RDFS_WSMLQuery query = new RDFS_WSMLQuery("formula");
            query.setCategory(queryCategory);
            query.setSemMatchFloor(semanticMatchDegreeFloor);

            MultiPolygon mp = null;
            // Same wrapping and parsing as in write; a parse failure throws SQLException out of
            // read.
            if (stringMultiPol != null) {
                stringMultiPol = "MULTIPOLYGON(" + stringMultiPol + ")";
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringMultiPol=" + stringMultiPol);
                mp = new MultiPolygon(stringMultiPol);
            }

            TemporalFeature tf = null;
            if ((longTimeStampStart > 0) && (longTimeStampEnd > 0) && (stringTimezone != null)) {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] create TempFeature");
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampStart=" + longTimeStampStart);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampEnd=" + longTimeStampEnd);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringTimezone=" + stringTimezone);


                Timestamp timestampStart = new Timestamp(longTimeStampStart);
                Timestamp timestampEnd = new Timestamp(longTimeStampEnd);
                TimeZone timezone = TimeZone.getTimeZone(stringTimezone);
                tf = new TemporalFeature(timestampStart, timestampEnd, timezone);
            }

            //now check if a entry descriptor can be read from the contextual entry
            ResultsList results = null;
            // Exactly one of the four independent ifs holds for any input, so results is assigned
            // before it is used below; only the scoped variants receive includeChilds.
            if (scopeName == null && mp == null && tf == null) {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfo before");
                results = semSpace.readMetaInfo(null, null, query);

                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfo after");
            }
            if (scopeName != null && mp == null && tf == null) {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfoScope before");
                results = semSpace.readMetaInfoScope(null, null, query, scopeName, includeChilds);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfoScope after");
            }
            if (scopeName == null && (mp != null || tf != null)) {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfoSpatioTemp before");
                results = semSpace.readMetaInfoSpatioTemp(null, null, query, mp, tf);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfoSpatioTemp after");
            }
            if (scopeName != null && (mp != null || tf != null)) {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfoScopeSpatioTemp before");
                results = semSpace.readMetaInfoScopeSpatioTemp(null, null, query, scopeName, includeChilds, mp, tf);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] readMetaInfoScopeSpatioTemp after");
            }

            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] number of results = " + results.getCollection().size());


            //Create a return list of strings
            if (!results.getCollection().isEmpty()) {
                listResults = new ListOfResults();

                // Each entry is cast to EntryImpl and only its name is kept, together with
                // distance, meta-info ID, both match scores and the time interval's text; an entry
                // of any other class makes the cast throw ClassCastException.
                for (ResultEntry oldEntry : results.getCollection()) {
                    StringResultEntry newEntry = new StringResultEntry();
                    newEntry.setEntry(((EntryImpl) oldEntry.getEntry()).getName());
                    newEntry.setDistance(oldEntry.getDistance());
                    newEntry.setMetaInfoID(oldEntry.getMetaInfoID());
                    newEntry.setSemanticMatch(oldEntry.getSemanticMatch());
                    newEntry.setSyntacticMatch(oldEntry.getSyntacticMatch());
                    newEntry.setTimeInterval(oldEntry.getTimeInterval().toString());

                    listResults.addResultEntry(newEntry);
                }
            }
        } else {
            throw new RemoteException("The query should not be null!");
        }
        // Logs 0 when listResults is null, so this log line never dereferences a missing list.
        SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] just before the return stringResults = " + (listResults == null ? 0 : listResults.getCollection().size()));
        return listResults;

    }

    /**
     * Unlike read, take has no semantic floor and no includeChilds. It matches on a
     * meta-information object carrying only the category, not on a query, and every branch passes
     * the fixed value 1 to the proxy. It returns null when the proxy's collection is empty.
     */
    @Override
    public ListOfResults take(URI queryCategory, String scopeName, String stringMultiPol, long longTimeStampStart, long longTimeStampEnd, String stringTimezone) throws RemoteException, InterruptedException, TransactionException, SQLException {

        ListOfResults listResults = null;
        // A null category is refused with RemoteException before any proxy call is made, so
        // nothing is removed from the space.
        if (queryCategory != null) {

            MultiPolygon mp = null;
            if (stringMultiPol != null) {
                stringMultiPol = "MULTIPOLYGON(" + stringMultiPol + ")";
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringMultiPol=" + stringMultiPol);
                mp = new MultiPolygon(stringMultiPol);
            }

            TemporalFeature tf = null;
            if ((longTimeStampStart > 0) && (longTimeStampEnd > 0) && (stringTimezone != null)) {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] create TempFeature");
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampStart=" + longTimeStampStart);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampEnd=" + longTimeStampEnd);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringTimezone=" + stringTimezone);


                Timestamp timestampStart = new Timestamp(longTimeStampStart);
                Timestamp timestampEnd = new Timestamp(longTimeStampEnd);
                TimeZone timezone = TimeZone.getTimeZone(stringTimezone);
                tf = new TemporalFeature(timestampStart, timestampEnd, timezone);
            }

            RDFS_WSMLMetaInformation information = new RDFS_WSMLMetaInformation();
            information.setCategory(queryCategory);

            // As in write, exactly one of the four ifs runs, chosen by whether a scope is present
            // and whether mp or tf exists; the scoped take gets no includeChilds flag.
            ResultsList results = null;
            //now check if the information specified above can be taken from the contextual entry
            if (scopeName == null && mp == null && tf == null) {
                results = semSpace.takeMetaInfo(null, null, 1, information);
            }
                if (scopeName != null && mp == null && tf == null) {
                    results = semSpace.takeMetaInfoScope(null, null, 1, information, scopeName);
                }
                    if (scopeName == null && (mp != null || tf != null)) {
                        results = semSpace.takeMetaInfoSpatioTemp(null, null, 1, information, mp, tf);
                    }
                        if (scopeName != null && (mp != null || tf != null)) {
                            results = semSpace.takeMetaInfoScopeSpatioTemp(null, null, 1, information, scopeName, mp, tf);
                        }

                    SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] number of results = " + results.getCollection().size());


                //Create a return list of strings
                if (!results.getCollection().isEmpty()) {
                    listResults = new ListOfResults();

                    // Same conversion as in read; callers receive names and scores, never the
                    // space entries themselves.
                    for (ResultEntry oldEntry : results.getCollection()) {
                        StringResultEntry newEntry = new StringResultEntry();
                        newEntry.setEntry(((EntryImpl) oldEntry.getEntry()).getName());
                        newEntry.setDistance(oldEntry.getDistance());
                        newEntry.setMetaInfoID(oldEntry.getMetaInfoID());
                        newEntry.setSemanticMatch(oldEntry.getSemanticMatch());
                        newEntry.setSyntacticMatch(oldEntry.getSyntacticMatch());
                        newEntry.setTimeInterval(oldEntry.getTimeInterval().toString());

                        listResults.addResultEntry(newEntry);
                    }
                }
            } else {
                throw new RemoteException("The concept should not be null!");
            }
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] just before the return stringResults = " + (listResults == null ? 0 : listResults.getCollection().size()));
            return listResults;
        }

        /**
         * Registers the query in a single proxy call that passes scope, includeChilds, mp and tf
         * as they are, nulls included, instead of choosing among variants. The returned id comes
         * straight from the proxy. A null category or a negative floor raises RemoteException, and
         * nothing is registered.
         */
        @Override
        public Integer subscribe(URI queryCategory, Float semanticMatchDegreeFloor, String scopeName, boolean includeChilds, String stringMultiPol, long longTimeStampStart, long longTimeStampEnd, String stringTimezone) throws RemoteException, TransactionException {
            Integer id = null;
            // The same unboxing and floor rules as read apply here.
            if (queryCategory != null && !(semanticMatchDegreeFloor < 0)) {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] queryCategory=" + queryCategory);
                SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] semanticMatchDegreeFloor=" + semanticMatchDegreeFloor);

                RDFS_WSMLQuery query = new RDFS_WSMLQuery("formula");
                query.setCategory(queryCategory);
                query.setSemMatchFloor(semanticMatchDegreeFloor);

                MultiPolygon mp = null;
                if (stringMultiPol != null) {
                    stringMultiPol = "MULTIPOLYGON(" + stringMultiPol + ")";
                    SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringMultiPol=" + stringMultiPol);
                    // A malformed polygon is refused, as in write, read and take, so no
                    // subscription is created without the spatial filter.
                    try {
                        mp = new MultiPolygon(stringMultiPol);
                    } catch (SQLException ex) {
                        // subscribe declares no SQLException, so the parse error is rethrown as
                        // RemoteException, keeping the original as its cause.
                        throw new RemoteException(ex.getMessage(), ex);
                    }
                }

                TemporalFeature tf = null;
                // Same three-value rule as in write: start, end and zone must all be set, or no
                // time window is sent.
                if ((longTimeStampStart > 0) && (longTimeStampEnd > 0) && (stringTimezone != null)) {
                    SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] create TempFeature");
                    SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampStart=" + longTimeStampStart);
                    SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] longTimeStampEnd=" + longTimeStampEnd);
                    SemanticSpaceUtil.OPERATION_LOG.log(Level.FINER, "[DataAcquisitionInterfaceImpl] stringTimezone=" + stringTimezone);

                    Timestamp timestampStart = new Timestamp(longTimeStampStart);
                    Timestamp timestampEnd = new Timestamp(longTimeStampEnd);
                    TimeZone timezone = TimeZone.getTimeZone(stringTimezone);
                    tf = new TemporalFeature(timestampStart, timestampEnd, timezone);
                }

                // A null scope passes through unchanged, so this one call serves scoped and
                // unscoped subscriptions alike.
                id = semSpace.subscribe(query, scopeName, includeChilds, mp, tf, null);
            } else {
                throw new RemoteException("The query should not be null!");
            }
            return id;
        }

        /**
         * Polls the proxy with the given id. Returns null when the proxy returns null, but an
         * empty ListOfResults when the proxy returns an empty list, unlike read and take, which
         * return null when nothing matches. The elapsed time is logged at INFO on both the null
         * and the non-null path.
         */
        @Override
        public ListOfResults readIfExists(Integer id) throws TransactionException, RemoteException, InterruptedException {
            long startTime = System.currentTimeMillis();
            ListOfResults listResults = null;
            // Entries that arrive as EntryRep are unpacked; entries the proxy has already unpacked
            // are kept as they are.
            ResultsList results = new ResultsList();
            ResultsList semResults = null;

            //read the semantic results
            semResults = semSpace.readIfExists(id);

            if (semResults != null) {
                listResults = new ListOfResults();

                ResultEntry rd;
                for (Iterator it = semResults.getCollection().iterator(); it.hasNext();) {
                    rd = (ResultEntry) it.next();
                    // entry() unpacks the EntryRep into an Entry; the ResultEntry the proxy
                    // returned is changed in place rather than copied, and is then added to
                    // results.
                    if (rd.getEntry() instanceof EntryRep) {
                        try {
                            rd.setEntry(((EntryRep) rd.getEntry()).entry());
                            results.addResultEntry(rd);
                        } catch (UnusableEntryException ex) {
                            SemanticSpaceUtil.OPERATION_LOG.log(Level.SEVERE, "[SemanticSpaceProxy::read] Exception while reading from space", ex);
                            // Only the message survives: the UnusableEntryException is logged with
                            // its stack trace first, then replaced by a RemoteException that
                            // carries no cause.
                            throw new RemoteException(ex.getMessage());
                        }
                    } else {
                        results.addResultEntry(rd);
                    }
                }
                listResults = new ListOfResults();
                // Same conversion as in read; every unpacked entry must be an EntryImpl, or the
                // cast throws ClassCastException.
                for (ResultEntry oldEntry : results.getCollection()) {
                    StringResultEntry newEntry = new StringResultEntry();
                    newEntry.setEntry(((EntryImpl) oldEntry.getEntry()).getName());
                    newEntry.setDistance(oldEntry.getDistance());
                    newEntry.setMetaInfoID(oldEntry.getMetaInfoID());
                    newEntry.setSemanticMatch(oldEntry.getSemanticMatch());
                    newEntry.setSyntacticMatch(oldEntry.getSyntacticMatch());
                    newEntry.setTimeInterval(oldEntry.getTimeInterval().toString());

                    listResults.addResultEntry(newEntry);

                }
            } else {
                SemanticSpaceUtil.OPERATION_LOG.log(Level.SEVERE, "[SemanticSpaceProxy::readIfExists] null results!");
            }
            SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO, "[SemanticSpaceProxy::read-s] end time:" + System.currentTimeMillis() + " duration is: " + (System.currentTimeMillis() - startTime));
            return listResults;

        }

    }
