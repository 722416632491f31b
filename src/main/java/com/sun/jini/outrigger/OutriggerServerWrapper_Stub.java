/*
 * Client-side proxy for the Outrigger server that turns each OutriggerServer call into a call on
 * the RemoteRef held by RemoteStub. Some of these operations are looked up on other interfaces
 * such as Landlord, JoinAdmin and TransactionParticipant. Each call passes three things: a
 * reflected Method, the arguments packed into an Object array with primitives boxed, and a fixed
 * long that identifies the operation. The Method objects sit in static fields that the static
 * initializer at the end fills once, so class initialization must succeed before any call can run.
 * Results come back as Object and are cast or unboxed to the declared return type. Every method
 * handles failure the same way: runtime, remote and declared checked exceptions pass through
 * unchanged, and any other exception is wrapped in UnexpectedException.
 */
package com.sun.jini.outrigger;

import com.sun.jini.landlord.Landlord;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;

import net.jini.space.JavaSpace;

/**
 * Stub object for OutriggerServerWrapper.
 */
public final class OutriggerServerWrapper_Stub
    extends RemoteStub
    implements OutriggerServer
{
    /**
     * Fixed serialization version for this stub class; a serialized stub is only read back by a
     * class declaring the same value, so changing it breaks compatibility with stubs serialized
     * before the change.
     */
    private static final long serialVersionUID = 2;
    
    // stub class constructor
    public OutriggerServerWrapper_Stub(RemoteRef ref) {
        // RemoteStub keeps the reference in its protected ref field, which every forwarding method
        // below uses for ref.invoke; the stub holds no other instance state of its own.
        super(ref);
    }
    
    /** Forwards abort to the remote object. */
    @Override
    public void abort(net.jini.core.transaction.server.TransactionManager $param_TransactionManager_1, long $param_long_2)
        throws RemoteException, net.jini.core.transaction.UnknownTransactionException
    {
        try {
            // The primitive long is boxed into a Long because RemoteRef.invoke takes an Object
            // array, and the manager and the long keep the order of the Java parameters. The
            // trailing long constant is passed as invoke's opnum argument for this operation
            // alongside $method_abort_1.
            ref.invoke(this, $method_abort_1, new Object[] { $param_TransactionManager_1, new Long($param_long_2) }, 6453339918227979758L);
        } catch (RuntimeException $ex_0) {
            // Caught first so that unchecked exceptions, whether from the remote side or raised
            // locally inside the try, propagate with their own type instead of falling into the
            // final Exception clause and being wrapped.
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            // RemoteException is declared by the method, so it is rethrown as is; like the clause
            // above, it has to come before the Exception clause, which would otherwise catch it
            // first.
            throw $ex_1;
        } catch (net.jini.core.transaction.UnknownTransactionException $ex_2) {
            // The declared checked exception keeps its original type, so a caller's catch for
            // UnknownTransactionException still matches after the remote round trip.
            throw $ex_2;
        } catch (Exception $ex_3) {
            // RemoteRef.invoke is declared to throw Exception, so this last clause is needed for
            // the method to compile. Any checked exception the method does not declare, for
            // example a plain IOException, ends up here and is wrapped with the original as cause.
            // If the interface gains a new declared exception and no catch for it is added above
            // this one, callers receive it wrapped.
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    /**
     * Assigned in the static initializer at the end of the class; class initialization completes
     * before any constructor can run, so abort never reads this field before it is set.
     */
    private static Method $method_abort_1;
    
    /** Forwards addLookupAttributes to the remote object. */
    @Override
    public void addLookupAttributes(net.jini.core.entry.Entry[] $param_arrayOf_Entry_1)
        throws RemoteException
    {
        try {
            // The Entry array travels as one element of the argument array, not spread out element
            // by element, so the remote side receives it as a single parameter; a null array
            // becomes a null element.
            ref.invoke(this, $method_addLookupAttributes_1, new Object[] { $param_arrayOf_Entry_1 }, 495230068873959748L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            // Same wrapping rule as in abort: with no declared checked exceptions here beyond
            // RemoteException, every other checked exception reaches the caller as
            // UnexpectedException.
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_addLookupAttributes_1;
    
    /** Forwards addLookupGroups to the remote object. */
    @Override
    public void addLookupGroups(String[] $param_arrayOf_String_1)
        throws RemoteException
    {
        try {
            // Same shape for a String array: one argument slot, no boxing, and the value invoke
            // returns is ignored because the method is void.
            ref.invoke(this, $method_addLookupGroups_2, new Object[] { $param_arrayOf_String_1 }, -8033838016655335476L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_addLookupGroups_2;
    
    /** Forwards addLookupLocators to the remote object. */
    @Override
    public void addLookupLocators(net.jini.core.discovery.LookupLocator[] $param_arrayOf_LookupLocator_1)
        throws RemoteException
    {
        try {
            // The LookupLocator array is passed as a single argument, like the Entry and String
            // arrays in the two methods above.
            ref.invoke(this, $method_addLookupLocators_3, new Object[] { $param_arrayOf_LookupLocator_1 }, 5285081001827630511L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_addLookupLocators_3;
    
    /** Forwards cancel to the remote object. */
    @Override
    public void cancel(net.jini.id.Uuid $param_Uuid_1)
        throws RemoteException, net.jini.core.lease.UnknownLeaseException
    {
        try {
            // The Uuid is the only argument; UnknownLeaseException is the one checked exception
            // besides RemoteException that this method lets through without wrapping.
            ref.invoke(this, $method_cancel_1, new Object[] { $param_Uuid_1 }, 1752118737793528881L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.lease.UnknownLeaseException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_cancel_1;
    
    /** Forwards cancelAll to the remote object. */
    @Override
    public Map cancelAll(net.jini.id.Uuid[] $param_arrayOf_Uuid_1)
        throws RemoteException
    {
        try {
            // The result comes back as Object and is cast to the raw Map type; a value of another
            // type raises ClassCastException inside the try, and the RuntimeException clause
            // rethrows it unchanged.
            Object $result = ref.invoke(this, $method_cancelAll_2, new Object[] { $param_arrayOf_Uuid_1 }, -5055721635487881363L);
            return ((Map) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_cancelAll_2;
    
    /** Forwards close to the remote object. */
    @Override
    public void close(net.jini.id.Uuid $param_Uuid_1)
        throws RemoteException
    {
        try {
            // Void call with a single Uuid argument; the object invoke returns is discarded.
            ref.invoke(this, $method_close_3, new Object[] { $param_Uuid_1 }, 407233474007746624L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_close_3;
    
    /** Forwards commit to the remote object. */
    @Override
    public void commit(net.jini.core.transaction.server.TransactionManager $param_TransactionManager_1, long $param_long_2)
        throws RemoteException, net.jini.core.transaction.UnknownTransactionException
    {
        try {
            // Same argument shape as abort, prepare and prepareAndCommit: the manager first, then
            // the long boxed as Long, in the order of the parameters of the Method looked up on
            // TransactionParticipant.
            ref.invoke(this, $method_commit_4, new Object[] { $param_TransactionManager_1, new Long($param_long_2) }, -4824188504637219834L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.UnknownTransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_commit_4;
    
    /** Forwards contents to the remote object. */
    @Override
    public net.jini.id.Uuid contents(com.sun.jini.outrigger.EntryRep $param_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2)
        throws RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // This overload is looked up on OutriggerAdmin with an EntryRep and a Transaction,
            // while the array overload below is looked up on OutriggerServer. The two use separate
            // Method fields and different opnum values, so the Java compiler picks the overload
            // from the caller's argument types and each one sends its own operation.
            Object $result = ref.invoke(this, $method_contents_5, new Object[] { $param_EntryRep_1, $param_Transaction_2 }, -2273392265197621701L);
            return ((net.jini.id.Uuid) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.TransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_contents_5;
    
    /** Forwards contents to the remote object. */
    @Override
    public MatchSetData contents(com.sun.jini.outrigger.EntryRep[] $param_arrayOf_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long $param_long_3, long $param_long_4)
        throws RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // Both trailing longs are boxed separately and keep their positions. For example,
            // contents(reps, txn, 10L, 20L) sends Object[]{reps, txn, Long 10, Long 20}; swapping
            // the last two arguments would still compile and would deliver them to each other's
            // parameters.
            Object $result = ref.invoke(this, $method_contents_6, new Object[] { $param_arrayOf_EntryRep_1, $param_Transaction_2, new Long($param_long_3), new Long($param_long_4) }, -56881968571474209L);
            return ((MatchSetData) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.TransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_contents_6;
    
    /** Forwards delete to the remote object. */
    @Override
    public void delete(net.jini.id.Uuid $param_Uuid_1, net.jini.id.Uuid $param_Uuid_2)
        throws RemoteException
    {
        try {
            // Two Uuid arguments in call order; nothing is returned, and no checked exception
            // beyond RemoteException is declared, so anything else is wrapped.
            ref.invoke(this, $method_delete_7, new Object[] { $param_Uuid_1, $param_Uuid_2 }, 1462026443715449479L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_delete_7;
    
    /** Forwards destroy to the remote object. */
    @Override
    public void destroy()
        throws RemoteException
    {
        try {
            // null, not an empty array, is passed as the argument list because destroy takes no
            // parameters; the other methods below that take no parameters do the same.
            ref.invoke(this, $method_destroy_8, null, 6818594404755407126L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_destroy_8;
    
    /** Forwards getAdmin to the remote object. */
    @Override
    public Object getAdmin()
        throws RemoteException
    {
        try {
            // No cast is applied because the declared return type is Object, so whatever the
            // remote side returns, null included, reaches the caller unchanged.
            Object $result = ref.invoke(this, $method_getAdmin_1, null, -3932229466367774995L);
            return ($result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_getAdmin_1;
    
    /** Forwards getLookupAttributes to the remote object. */
    @Override
    public net.jini.core.entry.Entry[] getLookupAttributes()
        throws RemoteException
    {
        try {
            // Cast to Entry[]; a null result passes the cast and is returned as null.
            Object $result = ref.invoke(this, $method_getLookupAttributes_9, null, -3066153955492126058L);
            return ((net.jini.core.entry.Entry[]) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_getLookupAttributes_9;
    
    /** Forwards getLookupGroups to the remote object. */
    @Override
    public String[] getLookupGroups()
        throws RemoteException
    {
        try {
            // Cast to String[] with the same null and ClassCastException behaviour as the other
            // array getters.
            Object $result = ref.invoke(this, $method_getLookupGroups_10, null, 251476207564230156L);
            return ((String[]) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_getLookupGroups_10;
    
    /** Forwards getLookupLocators to the remote object. */
    @Override
    public net.jini.core.discovery.LookupLocator[] getLookupLocators()
        throws RemoteException
    {
        try {
            // Cast to LookupLocator[]; the getters all take no arguments and pass null as the
            // argument list.
            Object $result = ref.invoke(this, $method_getLookupLocators_11, null, -34252160162550728L);
            return ((net.jini.core.discovery.LookupLocator[]) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_getLookupLocators_11;
    
    /** Forwards getServiceProxy to the remote object. */
    @Override
    public Object getServiceProxy()
        throws RemoteException
    {
        try {
            // Like getAdmin, the declared return type is Object, so the result is returned without
            // a cast.
            Object $result = ref.invoke(this, $method_getServiceProxy_1, null, 4500169069588361314L);
            return ($result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_getServiceProxy_1;
    
    /** Forwards modifyLookupAttributes to the remote object. */
    @Override
    public void modifyLookupAttributes(net.jini.core.entry.Entry[] $param_arrayOf_Entry_1, net.jini.core.entry.Entry[] $param_arrayOf_Entry_2)
        throws RemoteException
    {
        try {
            // The two Entry arrays keep their order in the argument array, so the first Java
            // parameter stays the first remote parameter.
            ref.invoke(this, $method_modifyLookupAttributes_12, new Object[] { $param_arrayOf_Entry_1, $param_arrayOf_Entry_2 }, 2468085044107373363L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_modifyLookupAttributes_12;
    
    /** Forwards nextBatch to the remote object. */
    @Override
    public EntryRep[] nextBatch(net.jini.id.Uuid $param_Uuid_1, net.jini.id.Uuid $param_Uuid_2)
        throws RemoteException
    {
        try {
            // The result is cast to EntryRep[]; null passes the cast, so callers see whatever null
            // or array the remote side produced.
            Object $result = ref.invoke(this, $method_nextBatch_13, new Object[] { $param_Uuid_1, $param_Uuid_2 }, -2894130034025785211L);
            return ((EntryRep[]) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_nextBatch_13;
    
    /** Forwards nextReps to the remote object. */
    @Override
    public EntryRep[] nextReps(net.jini.id.Uuid $param_Uuid_1, int $param_int_2, net.jini.id.Uuid $param_Uuid_3)
        throws RemoteException
    {
        try {
            // The int is boxed as an Integer between the two Uuids, which matches Integer.TYPE at
            // the same position in the lookup of $method_nextReps_2.
            Object $result = ref.invoke(this, $method_nextReps_2, new Object[] { $param_Uuid_1, new Integer($param_int_2), $param_Uuid_3 }, 6157318736270787039L);
            return ((EntryRep[]) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_nextReps_2;
    
    /** Forwards notify to the remote object. */
    @Override
    public net.jini.core.event.EventRegistration notify(com.sun.jini.outrigger.EntryRep $param_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, net.jini.core.event.RemoteEventListener $param_RemoteEventListener_3, long $param_long_4, java.rmi.MarshalledObject $param_MarshalledObject_5)
        throws RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // Five arguments in order; only the long is boxed, while the listener and the
            // MarshalledObject go into the array as they are.
            Object $result = ref.invoke(this, $method_notify_14, new Object[] { $param_EntryRep_1, $param_Transaction_2, $param_RemoteEventListener_3, new Long($param_long_4), $param_MarshalledObject_5 }, 2221258817580006806L);
            return ((net.jini.core.event.EventRegistration) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.TransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_notify_14;
    
    /** Forwards prepare to the remote object. */
    @Override
    public int prepare(net.jini.core.transaction.server.TransactionManager $param_TransactionManager_1, long $param_long_2)
        throws RemoteException, net.jini.core.transaction.UnknownTransactionException
    {
        try {
            Object $result = ref.invoke(this, $method_prepare_1, new Object[] { $param_TransactionManager_1, new Long($param_long_2) }, 6712869487572224562L);
            // The Integer result is unboxed with intValue, so a remote result of Integer 3 returns
            // 3 to the caller.
            return ((Integer) $result).intValue();
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.UnknownTransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_prepare_1;
    
    /** Forwards prepareAndCommit to the remote object. */
    @Override
    public int prepareAndCommit(net.jini.core.transaction.server.TransactionManager $param_TransactionManager_1, long $param_long_2)
        throws RemoteException, net.jini.core.transaction.UnknownTransactionException
    {
        try {
            Object $result = ref.invoke(this, $method_prepareAndCommit_2, new Object[] { $param_TransactionManager_1, new Long($param_long_2) }, -5362015305467031464L);
            // Same unboxing as prepare: the int the caller sees is the intValue of the Integer
            // that invoke returned.
            return ((Integer) $result).intValue();
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.UnknownTransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_prepareAndCommit_2;
    
    /** Forwards read to the remote object. */
    @Override
    public Object read(com.sun.jini.outrigger.EntryRep $param_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long $param_long_3, com.sun.jini.outrigger.OutriggerServer.QueryCookie $param_QueryCookie_4)
        throws InterruptedException, RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // The long is boxed and the QueryCookie is passed last as an object; the result is
            // returned uncast as Object.
            Object $result = ref.invoke(this, $method_read_15, new Object[] { $param_EntryRep_1, $param_Transaction_2, new Long($param_long_3), $param_QueryCookie_4 }, -3810775894740882836L);
            return ($result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (InterruptedException $ex_2) {
            // InterruptedException is declared by read, so an interruption reported through invoke
            // reaches the caller with its own type rather than wrapped.
            throw $ex_2;
        } catch (net.jini.core.transaction.TransactionException $ex_3) {
            throw $ex_3;
        } catch (Exception $ex_4) {
            throw new UnexpectedException("undeclared checked exception", $ex_4);
        }
    }
    private static Method $method_read_15;
    
    /** Forwards readIfExists to the remote object. */
    @Override
    public Object readIfExists(com.sun.jini.outrigger.EntryRep $param_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long $param_long_3, com.sun.jini.outrigger.OutriggerServer.QueryCookie $param_QueryCookie_4)
        throws InterruptedException, RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // Same arguments, boxing and exception handling as read, but sent under its own Method
            // and opnum.
            Object $result = ref.invoke(this, $method_readIfExists_16, new Object[] { $param_EntryRep_1, $param_Transaction_2, new Long($param_long_3), $param_QueryCookie_4 }, 4866451340553555130L);
            return ($result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (InterruptedException $ex_2) {
            throw $ex_2;
        } catch (net.jini.core.transaction.TransactionException $ex_3) {
            throw $ex_3;
        } catch (Exception $ex_4) {
            throw new UnexpectedException("undeclared checked exception", $ex_4);
        }
    }
    private static Method $method_readIfExists_16;
    
    /** Forwards registerForAvailabilityEvent to the remote object. */
    @Override
    public net.jini.core.event.EventRegistration registerForAvailabilityEvent(com.sun.jini.outrigger.EntryRep[] $param_arrayOf_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, boolean $param_boolean_3, net.jini.core.event.RemoteEventListener $param_RemoteEventListener_4, long $param_long_5, java.rmi.MarshalledObject $param_MarshalledObject_6)
        throws RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // The boolean is mapped to the shared Boolean.TRUE or Boolean.FALSE constant instead
            // of a new Boolean, matching Boolean.TYPE at the third position of the lookup; the
            // long is boxed as in the other methods.
            Object $result = ref.invoke(this, $method_registerForAvailabilityEvent_2, new Object[] { $param_arrayOf_EntryRep_1, $param_Transaction_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE), $param_RemoteEventListener_4, new Long($param_long_5), $param_MarshalledObject_6 }, -1131086038960654166L);
            return ((net.jini.core.event.EventRegistration) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.TransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_registerForAvailabilityEvent_2;
    
    /** Forwards removeLookupGroups to the remote object. */
    @Override
    public void removeLookupGroups(String[] $param_arrayOf_String_1)
        throws RemoteException
    {
        try {
            // String array passed as a single argument, void result, same wrapping rule.
            ref.invoke(this, $method_removeLookupGroups_17, new Object[] { $param_arrayOf_String_1 }, 838483172169936249L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_removeLookupGroups_17;
    
    /** Forwards removeLookupLocators to the remote object. */
    @Override
    public void removeLookupLocators(net.jini.core.discovery.LookupLocator[] $param_arrayOf_LookupLocator_1)
        throws RemoteException
    {
        try {
            // LookupLocator array passed as a single argument, void result.
            ref.invoke(this, $method_removeLookupLocators_18, new Object[] { $param_arrayOf_LookupLocator_1 }, -4444041175166262018L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_removeLookupLocators_18;
    
    /** Forwards renew to the remote object. */
    @Override
    public long renew(net.jini.id.Uuid $param_Uuid_1, long $param_long_2)
        throws RemoteException, net.jini.core.lease.LeaseDeniedException, net.jini.core.lease.UnknownLeaseException
    {
        try {
            // Example: renew(id, 60000L) sends Object[]{id, Long 60000}, and the Long that comes
            // back is unboxed with longValue.
            Object $result = ref.invoke(this, $method_renew_19, new Object[] { $param_Uuid_1, new Long($param_long_2) }, -416504253083083476L);
            return ((Long) $result).longValue();
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.lease.LeaseDeniedException $ex_2) {
            // Both declared lease exceptions get their own clause ahead of the Exception clause,
            // so neither reaches the caller wrapped.
            throw $ex_2;
        } catch (net.jini.core.lease.UnknownLeaseException $ex_3) {
            throw $ex_3;
        } catch (Exception $ex_4) {
            throw new UnexpectedException("undeclared checked exception", $ex_4);
        }
    }
    private static Method $method_renew_19;
    
    /** Forwards renewAll to the remote object. */
    @Override
    public Landlord.RenewResults renewAll(net.jini.id.Uuid[] $param_arrayOf_Uuid_1, long[] $param_arrayOf_long_2)
        throws RemoteException
    {
        try {
            // The Uuid[] and the long[] are each passed as single elements, matching long[].class
            // in the lookup of $method_renewAll_20; the result is cast to Landlord.RenewResults.
            Object $result = ref.invoke(this, $method_renewAll_20, new Object[] { $param_arrayOf_Uuid_1, $param_arrayOf_long_2 }, -6929422243404475499L);
            return ((Landlord.RenewResults) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_renewAll_20;
    
    /** Forwards setLookupGroups to the remote object. */
    @Override
    public void setLookupGroups(String[] $param_arrayOf_String_1)
        throws RemoteException
    {
        try {
            // String array replaces the whole group list in one call; void result, same wrapping
            // rule.
            ref.invoke(this, $method_setLookupGroups_21, new Object[] { $param_arrayOf_String_1 }, 4773486190817653271L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_setLookupGroups_21;
    
    /** Forwards setLookupLocators to the remote object. */
    @Override
    public void setLookupLocators(net.jini.core.discovery.LookupLocator[] $param_arrayOf_LookupLocator_1)
        throws RemoteException
    {
        try {
            // LookupLocator array passed as a single argument, void result.
            ref.invoke(this, $method_setLookupLocators_22, new Object[] { $param_arrayOf_LookupLocator_1 }, -435475758538673208L);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_setLookupLocators_22;
    
    /** Forwards space to the remote object. */
    @Override
    public JavaSpace space()
        throws RemoteException
    {
        try {
            // Cast to JavaSpace; a result of any other type fails the cast inside the try and
            // propagates as ClassCastException.
            Object $result = ref.invoke(this, $method_space_23, null, 7969051337042362555L);
            return ((JavaSpace) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (Exception $ex_2) {
            throw new UnexpectedException("undeclared checked exception", $ex_2);
        }
    }
    private static Method $method_space_23;
    
    /** Forwards take to the remote object. */
    @Override
    public Object take(com.sun.jini.outrigger.EntryRep $param_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long $param_long_3, com.sun.jini.outrigger.OutriggerServer.QueryCookie $param_QueryCookie_4)
        throws InterruptedException, RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // Same argument layout as read, boxing the long and passing the QueryCookie last; the
            // result is returned as Object.
            Object $result = ref.invoke(this, $method_take_24, new Object[] { $param_EntryRep_1, $param_Transaction_2, new Long($param_long_3), $param_QueryCookie_4 }, -9044060753171545032L);
            return ($result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (InterruptedException $ex_2) {
            throw $ex_2;
        } catch (net.jini.core.transaction.TransactionException $ex_3) {
            throw $ex_3;
        } catch (Exception $ex_4) {
            throw new UnexpectedException("undeclared checked exception", $ex_4);
        }
    }
    private static Method $method_take_24;
    
    /** Forwards take to the remote object. */
    @Override
    public Object take(com.sun.jini.outrigger.EntryRep[] $param_arrayOf_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long $param_long_3, int $param_int_4, com.sun.jini.outrigger.OutriggerServer.QueryCookie $param_QueryCookie_5)
        throws RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // This array overload boxes both a long and an int. Unlike the single-template take,
            // it does not declare InterruptedException, so its catch list has no clause for it; an
            // InterruptedException coming out of invoke here falls to the Exception clause and
            // arrives wrapped.
            Object $result = ref.invoke(this, $method_take_25, new Object[] { $param_arrayOf_EntryRep_1, $param_Transaction_2, new Long($param_long_3), new Integer($param_int_4), $param_QueryCookie_5 }, -3392791175546298235L);
            return ($result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.TransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_take_25;
    
    /** Forwards takeIfExists to the remote object. */
    @Override
    public Object takeIfExists(com.sun.jini.outrigger.EntryRep $param_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long $param_long_3, com.sun.jini.outrigger.OutriggerServer.QueryCookie $param_QueryCookie_4)
        throws InterruptedException, RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // Same arguments and exception handling as take with a single EntryRep, sent under its
            // own Method and opnum.
            Object $result = ref.invoke(this, $method_takeIfExists_26, new Object[] { $param_EntryRep_1, $param_Transaction_2, new Long($param_long_3), $param_QueryCookie_4 }, -1838877816194197389L);
            return ($result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (InterruptedException $ex_2) {
            throw $ex_2;
        } catch (net.jini.core.transaction.TransactionException $ex_3) {
            throw $ex_3;
        } catch (Exception $ex_4) {
            throw new UnexpectedException("undeclared checked exception", $ex_4);
        }
    }
    private static Method $method_takeIfExists_26;
    
    /** Forwards write to the remote object. */
    @Override
    public long[] write(com.sun.jini.outrigger.EntryRep $param_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long $param_long_3)
        throws RemoteException, net.jini.core.transaction.TransactionException
    {
        try {
            // The single-entry write boxes its long as a Long and casts the result to long[].
            Object $result = ref.invoke(this, $method_write_27, new Object[] { $param_EntryRep_1, $param_Transaction_2, new Long($param_long_3) }, -6797041288635090838L);
            return ((long[]) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.TransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_write_27;
    
    /** Forwards write to the remote object. */
    @Override
    public long[] write(com.sun.jini.outrigger.EntryRep[] $param_arrayOf_EntryRep_1, net.jini.core.transaction.Transaction $param_Transaction_2, long[] $param_arrayOf_long_3)
        throws RemoteException, net.jini.core.transaction.TransactionException
    {
        // Unlike the single-entry write, which sends one boxed long, this overload sends one
        // long[] that goes alongside the EntryRep array.
        try {
            // The long[] is passed as one array object, not boxed element by element.
            Object $result = ref.invoke(this, $method_write_28, new Object[] { $param_arrayOf_EntryRep_1, $param_Transaction_2, $param_arrayOf_long_3 }, -3230678788190977562L);
            // Cast to long[]; a result of another type fails here and is rethrown unchanged by the
            // RuntimeException clause.
            return ((long[]) $result);
        } catch (RuntimeException $ex_0) {
            throw $ex_0;
        } catch (RemoteException $ex_1) {
            throw $ex_1;
        } catch (net.jini.core.transaction.TransactionException $ex_2) {
            throw $ex_2;
        } catch (Exception $ex_3) {
            throw new UnexpectedException("undeclared checked exception", $ex_3);
        }
    }
    private static Method $method_write_28;
    
    // looks up the remote methods
    static {
        // Runs once during class initialization and resolves every Method that the forwarding
        // methods pass to ref.invoke. Each getMethod is called on the interface that declares the
        // operation, with the exact parameter types. Long.TYPE, Integer.TYPE and Boolean.TYPE
        // stand for the primitive long, int and boolean parameters that the methods above box.
        try {
            // abort, commit, prepare and prepareAndCommit are all looked up on
            // TransactionParticipant with a TransactionManager and a primitive long.
            $method_abort_1 = net.jini.core.transaction.server.TransactionParticipant.class.getMethod("abort", new Class[] { net.jini.core.transaction.server.TransactionManager.class, Long.TYPE });
            $method_addLookupAttributes_1 = net.jini.admin.JoinAdmin.class.getMethod("addLookupAttributes", new Class[] { net.jini.core.entry.Entry[].class });
            $method_addLookupGroups_2 = net.jini.admin.JoinAdmin.class.getMethod("addLookupGroups", new Class[] { String[].class });
            $method_addLookupLocators_3 = net.jini.admin.JoinAdmin.class.getMethod("addLookupLocators", new Class[] { net.jini.core.discovery.LookupLocator[].class });
            $method_cancel_1 = Landlord.class.getMethod("cancel", new Class[] { net.jini.id.Uuid.class });
            $method_cancelAll_2 = Landlord.class.getMethod("cancelAll", new Class[] { net.jini.id.Uuid[].class });
            $method_close_3 = OutriggerAdmin.class.getMethod("close", new Class[] { net.jini.id.Uuid.class });
            $method_commit_4 = net.jini.core.transaction.server.TransactionParticipant.class.getMethod("commit", new Class[] { net.jini.core.transaction.server.TransactionManager.class, Long.TYPE });
            // The two contents overloads are resolved on different interfaces, OutriggerAdmin here
            // and OutriggerServer on the next line, each with its own parameter list.
            $method_contents_5 = OutriggerAdmin.class.getMethod("contents", new Class[] { EntryRep.class, net.jini.core.transaction.Transaction.class });
            $method_contents_6 = OutriggerServer.class.getMethod("contents", new Class[] { EntryRep[].class, net.jini.core.transaction.Transaction.class, Long.TYPE, Long.TYPE });
            $method_delete_7 = OutriggerAdmin.class.getMethod("delete", new Class[] { net.jini.id.Uuid.class, net.jini.id.Uuid.class });
            // An empty Class array selects the parameterless destroy, matching the null argument
            // list passed at the call site.
            $method_destroy_8 = com.sun.jini.admin.DestroyAdmin.class.getMethod("destroy", new Class[] { });
            $method_getAdmin_1 = OutriggerServer.class.getMethod("getAdmin", new Class[] { });
            $method_getLookupAttributes_9 = net.jini.admin.JoinAdmin.class.getMethod("getLookupAttributes", new Class[] { });
            $method_getLookupGroups_10 = net.jini.admin.JoinAdmin.class.getMethod("getLookupGroups", new Class[] { });
            $method_getLookupLocators_11 = net.jini.admin.JoinAdmin.class.getMethod("getLookupLocators", new Class[] { });
            $method_getServiceProxy_1 = com.sun.jini.start.ServiceProxyAccessor.class.getMethod("getServiceProxy", new Class[] { });
            $method_modifyLookupAttributes_12 = net.jini.admin.JoinAdmin.class.getMethod("modifyLookupAttributes", new Class[] { net.jini.core.entry.Entry[].class, net.jini.core.entry.Entry[].class });
            $method_nextBatch_13 = OutriggerServer.class.getMethod("nextBatch", new Class[] { net.jini.id.Uuid.class, net.jini.id.Uuid.class });
            $method_nextReps_2 = OutriggerAdmin.class.getMethod("nextReps", new Class[] { net.jini.id.Uuid.class, Integer.TYPE, net.jini.id.Uuid.class });
            $method_notify_14 = OutriggerServer.class.getMethod("notify", new Class[] { EntryRep.class, net.jini.core.transaction.Transaction.class, net.jini.core.event.RemoteEventListener.class, Long.TYPE, java.rmi.MarshalledObject.class });
            $method_prepare_1 = net.jini.core.transaction.server.TransactionParticipant.class.getMethod("prepare", new Class[] { net.jini.core.transaction.server.TransactionManager.class, Long.TYPE });
            $method_prepareAndCommit_2 = net.jini.core.transaction.server.TransactionParticipant.class.getMethod("prepareAndCommit", new Class[] { net.jini.core.transaction.server.TransactionManager.class, Long.TYPE });
            $method_read_15 = OutriggerServer.class.getMethod("read", new Class[] { EntryRep.class, net.jini.core.transaction.Transaction.class, Long.TYPE, OutriggerServer.QueryCookie.class });
            $method_readIfExists_16 = OutriggerServer.class.getMethod("readIfExists", new Class[] { EntryRep.class, net.jini.core.transaction.Transaction.class, Long.TYPE, OutriggerServer.QueryCookie.class });
            $method_registerForAvailabilityEvent_2 = OutriggerServer.class.getMethod("registerForAvailabilityEvent", new Class[] { EntryRep[].class, net.jini.core.transaction.Transaction.class, Boolean.TYPE, net.jini.core.event.RemoteEventListener.class, Long.TYPE, java.rmi.MarshalledObject.class });
            $method_removeLookupGroups_17 = net.jini.admin.JoinAdmin.class.getMethod("removeLookupGroups", new Class[] { String[].class });
            $method_removeLookupLocators_18 = net.jini.admin.JoinAdmin.class.getMethod("removeLookupLocators", new Class[] { net.jini.core.discovery.LookupLocator[].class });
            $method_renew_19 = Landlord.class.getMethod("renew", new Class[] { net.jini.id.Uuid.class, Long.TYPE });
            // long[].class rather than Long.TYPE, because renewAll takes an array of primitive
            // longs.
            $method_renewAll_20 = Landlord.class.getMethod("renewAll", new Class[] { net.jini.id.Uuid[].class, long[].class });
            $method_setLookupGroups_21 = net.jini.admin.JoinAdmin.class.getMethod("setLookupGroups", new Class[] { String[].class });
            $method_setLookupLocators_22 = net.jini.admin.JoinAdmin.class.getMethod("setLookupLocators", new Class[] { net.jini.core.discovery.LookupLocator[].class });
            $method_space_23 = OutriggerAdmin.class.getMethod("space", new Class[] { });
            $method_take_24 = OutriggerServer.class.getMethod("take", new Class[] { EntryRep.class, net.jini.core.transaction.Transaction.class, Long.TYPE, OutriggerServer.QueryCookie.class });
            // The two take overloads differ in the first parameter type and in the extra
            // Integer.TYPE, so getMethod resolves each to a different Method.
            $method_take_25 = OutriggerServer.class.getMethod("take", new Class[] { EntryRep[].class, net.jini.core.transaction.Transaction.class, Long.TYPE, Integer.TYPE, OutriggerServer.QueryCookie.class });
            $method_takeIfExists_26 = OutriggerServer.class.getMethod("takeIfExists", new Class[] { EntryRep.class, net.jini.core.transaction.Transaction.class, Long.TYPE, OutriggerServer.QueryCookie.class });
            $method_write_27 = OutriggerServer.class.getMethod("write", new Class[] { EntryRep.class, net.jini.core.transaction.Transaction.class, Long.TYPE });
            // The batch write is told apart from the single-entry write by EntryRep[].class and
            // long[].class in place of EntryRep.class and Long.TYPE.
            $method_write_28 = OutriggerServer.class.getMethod("write", new Class[] { EntryRep[].class, net.jini.core.transaction.Transaction.class, long[].class });
        } catch (NoSuchMethodException e) {
            // A failed lookup turns the checked NoSuchMethodException into NoSuchMethodError.
            // Because that is an Error, class initialization fails with it directly, and any later
            // use of the class fails with NoClassDefFoundError. A renamed or retyped interface
            // method therefore shows up on first use of the stub, not on a single call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
