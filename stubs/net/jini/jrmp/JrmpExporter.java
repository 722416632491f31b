package net.jini.jrmp;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;

import net.jini.export.Exporter;

/**
 * Replacement for River's JrmpExporter, which River 2.2.3 doesn't hold: exports
 * one remote object over JRMP through UnicastRemoteObject.
 */
public class JrmpExporter implements Exporter {

    private final int port;
    private Remote impl;

    public JrmpExporter() {
        this(0);
    }

    public JrmpExporter(int port) {
        this.port = port;
    }

    public synchronized Remote export(Remote impl) throws ExportException {
        if (this.impl != null) {
            throw new IllegalStateException("already exported");
        }
        try {
            Remote stub = UnicastRemoteObject.exportObject(impl, port);
            this.impl = impl;
            return stub;
        } catch (ExportException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw new ExportException("export failed", e);
        }
    }

    /**
     * River throws IllegalStateException here if nothing was exported; this stub skips that check
     * and passes null on.
     */
    public synchronized boolean unexport(boolean force) {
        try {
            return UnicastRemoteObject.unexportObject(impl, force);
        } catch (NoSuchObjectException e) {
            return true;
        }
    }
}
