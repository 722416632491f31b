/*
 * Forwards each call on the SemanticJavaSpace interface to a remote object over Java RMI. The stub
 * packs the arguments into an array and passes them to the RemoteRef it was built with, together
 * with a reflected Method and a fixed hash. The static initializer resolves all Method objects
 * once, when the class loads, so every call reuses them, and a missing interface method stops the
 * class from loading at all. Results come back as Object and are cast to the declared return type.
 * Runtime, remote and declared checked exceptions reach the caller unchanged, while any other
 * checked exception is wrapped. Apart from the shared reference the stub keeps no per-call state,
 * so it imposes no order on calls itself.
 */
package com.sun.jini.outrigger;

import com.fenlator.scsobserver.ObserverInterface;
import com.fenlator.space.actions.SpaceQuery;
import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.ResultsList;
import com.fenlator.space.common.ScopeManagment;
import com.fenlator.space.common.SemanticJavaSpace;
import com.fenlator.space.spatial_database.TemporalFeature;
import com.fenlator.space.struct.core.AffiliationType;
import com.fenlator.space.struct.core.Bond;
import com.fenlator.space.subscribe_notify.NotifierIF;

import java.rmi.MarshalledObject;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;

import javax.management.Query;

import net.jini.core.entry.Entry;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;

import org.postgis.MultiPolygon;

public final class SemanticSpaceProxy_Stub
    extends RemoteStub
    implements SemanticJavaSpace, Remote
{
    /**
     * Fixed serialization version id; the stub is serialized to be handed to clients, and a
     * deserializing side with a different id for this class rejects the stream.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * One static Method per remote operation, 29 in all, set once in the static block and only
     * read afterwards; the numeric suffix keeps the two readIfExists overloads apart.
     */
    private static java.lang.reflect.Method $method_addAffiliation_0;
    private static java.lang.reflect.Method $method_closeConnectionSdiceDB_1;
    private static java.lang.reflect.Method $method_createScope_2;
    private static java.lang.reflect.Method $method_createWSDLs_3;
    private static java.lang.reflect.Method $method_finalizeDBs_4;
    private static java.lang.reflect.Method $method_findScope_5;
    private static java.lang.reflect.Method $method_getScopes_6;
    private static java.lang.reflect.Method $method_initializeDBs_7;
    private static java.lang.reflect.Method $method_myAddObserver_8;
    private static java.lang.reflect.Method $method_notify_9;
    private static java.lang.reflect.Method $method_openConnectionSdiceDB_10;
    private static java.lang.reflect.Method $method_readIfExists_11;
    private static java.lang.reflect.Method $method_readIfExists_12;
    private static java.lang.reflect.Method $method_readMetaInfo_13;
    private static java.lang.reflect.Method $method_readMetaInfoScope_14;
    private static java.lang.reflect.Method $method_readMetaInfoScopeSpatioTemp_15;
    private static java.lang.reflect.Method $method_readMetaInfoSpatioTemp_16;
    private static java.lang.reflect.Method $method_removeAffiliation_17;
    private static java.lang.reflect.Method $method_removeScope_18;
    private static java.lang.reflect.Method $method_subscribe_19;
    private static java.lang.reflect.Method $method_takeMetaInfo_20;
    private static java.lang.reflect.Method $method_takeMetaInfoScope_21;
    private static java.lang.reflect.Method $method_takeMetaInfoScopeSpatioTemp_22;
    private static java.lang.reflect.Method $method_takeMetaInfoSpatioTemp_23;
    private static java.lang.reflect.Method $method_write_24;
    private static java.lang.reflect.Method $method_writeMetaInfo_25;
    private static java.lang.reflect.Method $method_writeMetaInfoScope_26;
    private static java.lang.reflect.Method $method_writeMetaInfoScopeSpatioTemp_27;
    private static java.lang.reflect.Method $method_writeMetaInfoSpatioTemp_28;

    static {
	try {
	    // addAffiliation, createScope, findScope, getScopes, removeAffiliation and removeScope are
	    // looked up on ScopeManagment and the rest on SemanticJavaSpace; getMethod only finds a
	    // method whose parameter classes match the declared signature exactly.
	    $method_addAffiliation_0 = ScopeManagment.class.getMethod("addAffiliation", new Class[] {Bond.class, Collection.class, AffiliationType.class});
	    $method_closeConnectionSdiceDB_1 = SemanticJavaSpace.class.getMethod("closeConnectionSdiceDB", new Class[] {});
	    // Long.TYPE is the class of primitive long; using Long.class here would look for a method
	    // taking a boxed Long and throw NoSuchMethodException.
	    $method_createScope_2 = ScopeManagment.class.getMethod("createScope", new Class[] {String.class, MetaInformation.class, Long.TYPE});
	    $method_createWSDLs_3 = SemanticJavaSpace.class.getMethod("createWSDLs", new Class[] {});
	    $method_finalizeDBs_4 = SemanticJavaSpace.class.getMethod("finalizeDBs", new Class[] {});
	    $method_findScope_5 = ScopeManagment.class.getMethod("findScope", new Class[] {String.class});
	    $method_getScopes_6 = ScopeManagment.class.getMethod("getScopes", new Class[] {});
	    $method_initializeDBs_7 = SemanticJavaSpace.class.getMethod("initializeDBs", new Class[] {});
	    $method_myAddObserver_8 = SemanticJavaSpace.class.getMethod("myAddObserver", new Class[] {ObserverInterface.class});
	    $method_notify_9 = SemanticJavaSpace.class.getMethod("notify", new Class[] {Entry.class, Transaction.class, RemoteEventListener.class, Long.TYPE, MarshalledObject.class});
	    $method_openConnectionSdiceDB_10 = SemanticJavaSpace.class.getMethod("openConnectionSdiceDB", new Class[] {});
	    // This readIfExists takes a single Integer, while the next one takes four arguments; the
	    // parameter arrays are what tell the two overloads apart.
	    $method_readIfExists_11 = SemanticJavaSpace.class.getMethod("readIfExists", new Class[] {Integer.class});
	    // Query here is the javax.management class imported above, so the reflected signature must
	    // name that same type.
	    $method_readIfExists_12 = SemanticJavaSpace.class.getMethod("readIfExists", new Class[] {Entry.class, Transaction.class, Long.TYPE, Query.class});
	    $method_readMetaInfo_13 = SemanticJavaSpace.class.getMethod("readMetaInfo", new Class[] {Entry.class, Transaction.class, SpaceQuery.class});
	    // Boolean.TYPE matches the primitive boolean parameter; the same rule applies to every
	    // other signature in this block that has a boolean.
	    $method_readMetaInfoScope_14 = SemanticJavaSpace.class.getMethod("readMetaInfoScope", new Class[] {Entry.class, Transaction.class, SpaceQuery.class, String.class, Boolean.TYPE});
	    $method_readMetaInfoScopeSpatioTemp_15 = SemanticJavaSpace.class.getMethod("readMetaInfoScopeSpatioTemp", new Class[] {Entry.class, Transaction.class, SpaceQuery.class, String.class, Boolean.TYPE, MultiPolygon.class, TemporalFeature.class});
	    $method_readMetaInfoSpatioTemp_16 = SemanticJavaSpace.class.getMethod("readMetaInfoSpatioTemp", new Class[] {Entry.class, Transaction.class, SpaceQuery.class, MultiPolygon.class, TemporalFeature.class});
	    $method_removeAffiliation_17 = ScopeManagment.class.getMethod("removeAffiliation", new Class[] {Bond.class, Bond.class, AffiliationType.class});
	    $method_removeScope_18 = ScopeManagment.class.getMethod("removeScope", new Class[] {String.class});
	    $method_subscribe_19 = SemanticJavaSpace.class.getMethod("subscribe", new Class[] {RDFS_WSMLQuery.class, String.class, Boolean.TYPE, MultiPolygon.class, TemporalFeature.class, NotifierIF.class});
	    $method_takeMetaInfo_20 = SemanticJavaSpace.class.getMethod("takeMetaInfo", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class});
	    $method_takeMetaInfoScope_21 = SemanticJavaSpace.class.getMethod("takeMetaInfoScope", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class, String.class});
	    $method_takeMetaInfoScopeSpatioTemp_22 = SemanticJavaSpace.class.getMethod("takeMetaInfoScopeSpatioTemp", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class, String.class, MultiPolygon.class, TemporalFeature.class});
	    $method_takeMetaInfoSpatioTemp_23 = SemanticJavaSpace.class.getMethod("takeMetaInfoSpatioTemp", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class, MultiPolygon.class, TemporalFeature.class});
	    $method_write_24 = SemanticJavaSpace.class.getMethod("write", new Class[] {Entry.class, Transaction.class, Long.TYPE});
	    $method_writeMetaInfo_25 = SemanticJavaSpace.class.getMethod("writeMetaInfo", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class});
	    $method_writeMetaInfoScope_26 = SemanticJavaSpace.class.getMethod("writeMetaInfoScope", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class, String.class});
	    $method_writeMetaInfoScopeSpatioTemp_27 = SemanticJavaSpace.class.getMethod("writeMetaInfoScopeSpatioTemp", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class, String.class, MultiPolygon.class, TemporalFeature.class});
	    $method_writeMetaInfoSpatioTemp_28 = SemanticJavaSpace.class.getMethod("writeMetaInfoSpatioTemp", new Class[] {Entry.class, Transaction.class, Long.TYPE, MetaInformation.class, MultiPolygon.class, TemporalFeature.class});
	} catch (NoSuchMethodException e) {
	    // Turning the checked exception into an Error lets it leave the static block as is; the
	    // class then fails to initialize, and later use of it raises NoClassDefFoundError instead
	    // of producing a half-working stub.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }

    /**
     * The reference is stored by RemoteStub in its protected ref field, which every method below
     * uses for its call.
     */
    public SemanticSpaceProxy_Stub(RemoteRef ref) {
	super(ref);
    }

    public void addAffiliation(Bond source, Collection targets, AffiliationType at)
	throws RemoteException
    {
	try {
	    
	    // The arguments go in declared order inside a new array; the long is the method hash the
	    // remote side uses to pick the operation, so it must stay in step with the remote
	    // signature.
	    ref.invoke(this, $method_addAffiliation_0, new Object[] {source, targets, at}, 5803339942898942691L);
	    
	} catch (RuntimeException e) {
	    // RuntimeException is caught first so that unchecked failures from the call propagate
	    // unwrapped rather than falling into the generic Exception clause below.
	    throw e;
	} catch (RemoteException e) {
	    // RemoteException, including transport failures, is declared by the method and is rethrown
	    // as is.
	    throw e;
	} catch (Exception e) {
	    // Any remaining checked exception is not declared here, so it is wrapped in
	    // UnexpectedException, which is itself a RemoteException and therefore allowed by the
	    // throws clause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }


    public void closeConnectionSdiceDB()
	throws RemoteException
    {
	try {
	    
	    // A method without parameters sends null instead of an empty array; as the method returns
	    // void, whatever invoke returns is dropped.
	    ref.invoke(this, $method_closeConnectionSdiceDB_1, null, -2790674445516042778L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void createScope(String name, MetaInformation info, long bondLID)
	throws RemoteException
    {
	try {
	    
	    // Primitive arguments are boxed before sending. A long becomes a Long, so bondLID keeps its
	    // full 64-bit range, for example 86400000L arrives unchanged.
	    ref.invoke(this, $method_createScope_2, new Object[] {name, info, new Long(bondLID)}, 32106557703306287L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void createWSDLs()
	throws RemoteException
    {
	try {
	    
	    // No arguments and no result: the caller learns only whether the call completed or threw.
	    ref.invoke(this, $method_createWSDLs_3, null, -3029825110340901426L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void finalizeDBs()
	throws RemoteException
    {
	try {
	    
	    // Same shape as the other no-argument calls; the stub adds nothing before or after the
	    // remote work.
	    ref.invoke(this, $method_finalizeDBs_4, null, 2672530890047223607L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public Collection findScope(String scope)
	throws RemoteException
    {
	try {
	    
	    // The scope name is sent as the only argument; a null name is passed on to the remote side
	    // without any local check.
	    Object $result = ref.invoke(this, $method_findScope_5, new Object[] {scope}, -309318743383918440L);
	    
	    // A null result passes the cast; a result of another type raises ClassCastException, which
	    // leaves through the RuntimeException clause unwrapped.
	    return (Collection) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public Collection getScopes()
	throws RemoteException
    {
	try {
	    
	    // getScopes sends null as its argument array, like the other parameterless calls, and
	    // returns the Collection the remote side produced.
	    Object $result = ref.invoke(this, $method_getScopes_6, null, 99277008676773L);
	    
	    return (Collection) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void initializeDBs()
	throws RemoteException
    {
	try {
	    
	    // Like closeConnectionSdiceDB and finalizeDBs, this only triggers remote work; the stub
	    // does not track whether it has been called.
	    ref.invoke(this, $method_initializeDBs_7, null, 8336824654610712923L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void myAddObserver(ObserverInterface observer)
	throws RemoteException
    {
	try {
	    
	    // How the observer travels depends on its class under RMI rules: an exported remote object
	    // goes as its stub, anything else is serialized and copied.
	    ref.invoke(this, $method_myAddObserver_8, new Object[] {observer}, 270391226591405191L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public EventRegistration notify(Entry tmpl, Transaction txn, RemoteEventListener listener, long lease, MarshalledObject handback)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // The lease length is boxed into a Long like the other primitive long arguments; the
	    // listener and handback are sent along with the template and transaction.
	    Object $result = ref.invoke(this, $method_notify_9, new Object[] {tmpl, txn, listener, new Long(lease), handback}, -5263509929134923928L);
	    
	    return (EventRegistration) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (TransactionException e) {
	    // TransactionException is declared by notify, so it gets its own clause and is rethrown as
	    // is instead of being wrapped.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void openConnectionSdiceDB()
	throws RemoteException
    {
	try {
	    
	    ref.invoke(this, $method_openConnectionSdiceDB_10, null, -1774143898671360576L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList readIfExists(Integer subscriptionId)
	throws InterruptedException, RemoteException, TransactionException
    {
	try {
	    
	    // This overload sends the boxed Integer as it is, so a null id reaches the server as
	    // null rather than failing locally.
	    Object $result = ref.invoke(this, $method_readIfExists_11, new Object[] {subscriptionId}, -8554881789133502710L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (InterruptedException e) {
	    // InterruptedException reaching the client from the call is rethrown unchanged because
	    // this method declares it.
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public Object readIfExists(Entry tmpl, Transaction txn, long timeout, Query qry)
	throws InterruptedException, RemoteException, TransactionException
    {
	try {
	    
	    // The timeout is boxed into a Long; the template, transaction and query go as they are.
	    Object $result = ref.invoke(this, $method_readIfExists_12, new Object[] {tmpl, txn, new Long(timeout), qry}, 8043622405043053885L);
	    
	    // This overload returns the raw Object without a cast, so the caller must check its type.
	    return $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (InterruptedException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList readMetaInfo(Entry tmpl, Transaction txn, SpaceQuery sq)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // Three reference arguments and no primitives, so nothing needs boxing before the call.
	    Object $result = ref.invoke(this, $method_readMetaInfo_13, new Object[] {tmpl, txn, sq}, 4453537407627321170L);
	    
	    // The ResultsList cast is the only local check on the reply; null passes through.
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList readMetaInfoScope(Entry tmpl, Transaction txn, SpaceQuery sq, String scope, boolean considerOntology)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // The boolean is sent as one of the two shared Boolean constants rather than a new object;
	    // on the remote side it is unboxed for the primitive parameter.
	    Object $result = ref.invoke(this, $method_readMetaInfoScope_14, new Object[] {tmpl, txn, sq, scope, considerOntology ? Boolean.TRUE : Boolean.FALSE}, -2836332727087153605L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList readMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn, SpaceQuery sq, String scope, boolean considerOntology, MultiPolygon poly, TemporalFeature temp)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // Seven arguments in declared order: the flag is boxed, while the polygon and temporal
	    // feature are sent as objects like the rest.
	    Object $result = ref.invoke(this, $method_readMetaInfoScopeSpatioTemp_15, new Object[] {tmpl, txn, sq, scope, considerOntology ? Boolean.TRUE : Boolean.FALSE, poly, temp}, -6077039660347221736L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList readMetaInfoSpatioTemp(Entry tmpl, Transaction txn, SpaceQuery sq, MultiPolygon poly, TemporalFeature temp)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // Same as readMetaInfoScopeSpatioTemp without the scope name and flag, so the array holds
	    // five elements.
	    Object $result = ref.invoke(this, $method_readMetaInfoSpatioTemp_16, new Object[] {tmpl, txn, sq, poly, temp}, 7256566322568248302L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void removeAffiliation(Bond source, Bond target, AffiliationType at)
	throws RemoteException
    {
	try {
	    
	    // Both bonds and the affiliation type are sent by position; swapping source and target
	    // here would swap them on the remote side.
	    ref.invoke(this, $method_removeAffiliation_17, new Object[] {source, target, at}, -9200215561157252990L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void removeScope(String scope)
	throws RemoteException
    {
	try {
	    
	    // The scope name is the only argument; the call returns nothing, so it ends in the same
	    // exception handling as the other void methods.
	    ref.invoke(this, $method_removeScope_18, new Object[] {scope}, 8970346309647276456L);
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public Integer subscribe(RDFS_WSMLQuery query, String scopeName, boolean considerOntology, MultiPolygon poly, TemporalFeature temp, NotifierIF notifier)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // The flag is boxed between scopeName and poly, matching its place in the reflected
	    // signature.
	    Object $result = ref.invoke(this, $method_subscribe_19, new Object[] {query, scopeName, considerOntology ? Boolean.TRUE : Boolean.FALSE, poly, temp, notifier}, -5867751767092621899L);
	    
	    // The returned Integer is what the single-argument readIfExists takes as its subscription
	    // id.
	    return (Integer) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList takeMetaInfo(Entry tmpl, Transaction txn, long timeout, MetaInformation info)
	throws InterruptedException, RemoteException, TransactionException
    {
	try {
	    
	    // The timeout is boxed as the third element, as in all four take methods.
	    Object $result = ref.invoke(this, $method_takeMetaInfo_20, new Object[] {tmpl, txn, new Long(timeout), info}, 4690855254483562592L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (InterruptedException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList takeMetaInfoScope(Entry tmpl, Transaction txn, long timeout, MetaInformation info, String scope)
	throws InterruptedException, RemoteException, TransactionException
    {
	try {
	    
	    // Adds the scope name after the MetaInformation, giving a five-element array.
	    Object $result = ref.invoke(this, $method_takeMetaInfoScope_21, new Object[] {tmpl, txn, new Long(timeout), info, scope}, 9152537396123026379L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (InterruptedException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList takeMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn, long timeout, MetaInformation info, String scope, MultiPolygon poly, TemporalFeature temp)
	throws InterruptedException, RemoteException, TransactionException
    {
	try {
	    
	    // The longest take call: seven arguments, of which only the timeout needs boxing.
	    Object $result = ref.invoke(this, $method_takeMetaInfoScopeSpatioTemp_22, new Object[] {tmpl, txn, new Long(timeout), info, scope, poly, temp}, -5506579789663642091L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (InterruptedException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public ResultsList takeMetaInfoSpatioTemp(Entry tmpl, Transaction txn, long timeout, MetaInformation info, MultiPolygon poly, TemporalFeature temp)
	throws InterruptedException, RemoteException, TransactionException
    {
	try {
	    
	    // Same as takeMetaInfoScopeSpatioTemp without the scope name.
	    Object $result = ref.invoke(this, $method_takeMetaInfoSpatioTemp_23, new Object[] {tmpl, txn, new Long(timeout), info, poly, temp}, -1685978560404205924L);
	    
	    return (ResultsList) $result;
	    
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (InterruptedException e) {
	    throw e;
	} catch (TransactionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public long[] write(Entry e, Transaction txn, long lease)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // The entry parameter is named e here, so the exception variables below use a different
	    // name to avoid a clash.
	    Object $result = ref.invoke(this, $method_write_24, new Object[] {e, txn, new Long(lease)}, -5530139577661115253L);
	    
	    // The reply is cast to a long array; an array sent back over RMI arrives as a serialized
	    // copy.
	    return (long[]) $result;
	    
	} catch (RuntimeException exc) {
	    throw exc;
	} catch (RemoteException exc) {
	    throw exc;
	} catch (TransactionException exc) {
	    throw exc;
	} catch (Exception exc) {
	    throw new UnexpectedException("undeclared checked exception", exc);
	}
    }

    public Lease writeMetaInfo(Entry e, Transaction txn, long lease, MetaInformation info)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // The lease length is boxed; the method returns the Lease object sent back by the remote
	    // side.
	    Object $result = ref.invoke(this, $method_writeMetaInfo_25, new Object[] {e, txn, new Long(lease), info}, -6637640817877455578L);
	    
	    // A null reply passes the cast and reaches the caller as a null Lease.
	    return (Lease) $result;
	    
	} catch (RuntimeException e_) {
	    throw e_;
	} catch (RemoteException e_) {
	    throw e_;
	} catch (TransactionException e_) {
	    throw e_;
	} catch (Exception e_) {
	    throw new UnexpectedException("undeclared checked exception", e_);
	}
    }

    public Lease writeMetaInfoScope(Entry e, Transaction txn, long lease, MetaInformation info, String scope)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // Five arguments, with the scope name last, matching writeMetaInfoScope's reflected
	    // parameter array.
	    Object $result = ref.invoke(this, $method_writeMetaInfoScope_26, new Object[] {e, txn, new Long(lease), info, scope}, 5588618213521545792L);
	    
	    return (Lease) $result;
	    
	} catch (RuntimeException e_) {
	    throw e_;
	} catch (RemoteException e_) {
	    throw e_;
	} catch (TransactionException e_) {
	    throw e_;
	} catch (Exception e_) {
	    throw new UnexpectedException("undeclared checked exception", e_);
	}
    }

    public Lease writeMetaInfoScopeSpatioTemp(Entry e, Transaction txn, long lease, MetaInformation info, String scope, MultiPolygon poly, TemporalFeature temp)
	throws RemoteException, TransactionException
    {
	try {
	    
	    // Seven arguments in declared order; the polygon and temporal feature follow the scope
	    // name.
	    Object $result = ref.invoke(this, $method_writeMetaInfoScopeSpatioTemp_27, new Object[] {e, txn, new Long(lease), info, scope, poly, temp}, 9148176038844997016L);
	    
	    return (Lease) $result;
	    
	} catch (RuntimeException e_) {
	    throw e_;
	} catch (RemoteException e_) {
	    throw e_;
	} catch (TransactionException e_) {
	    throw e_;
	} catch (Exception e_) {
	    throw new UnexpectedException("undeclared checked exception", e_);
	}
    }

    public Lease writeMetaInfoSpatioTemp(Entry e, Transaction txn, long lease, MetaInformation info, MultiPolygon poly, TemporalFeature temp)
	throws RemoteException,  RemoteException, TransactionException
    {
	try {
	    
	    // Same as writeMetaInfoScopeSpatioTemp without the scope name, so six arguments.
	    Object $result = ref.invoke(this, $method_writeMetaInfoSpatioTemp_28, new Object[] {e, txn, new Long(lease), info, poly, temp}, 3655922718985349243L);
	    
	    return (Lease) $result;
	    
	} catch (RuntimeException e_) {
	    // Unchecked failures pass through first, then RemoteException and TransactionException;
	    // anything else is wrapped, as in every other method here.
	    throw e_;
	} catch (RemoteException e_) {
	    throw e_;
	} catch (TransactionException e_) {
	    throw e_;
	} catch (Exception e_) {
	    throw new UnexpectedException("undeclared checked exception", e_);
	}
    }
}
