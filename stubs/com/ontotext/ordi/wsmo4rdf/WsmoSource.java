package com.ontotext.ordi.wsmo4rdf;

import java.util.ArrayList;
import java.util.List;

import org.openrdf.repository.RepositoryConnection;
import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.sail.SailRepository;
import org.openrdf.sail.memory.MemoryStore;

/**
 * Stand-in for ORDI's WSMO-RDF store: an in-memory Sesame repository.
 */
public class WsmoSource {

    private final SailRepository repository = new SailRepository(new MemoryStore());
    private final List<RepositoryConnection> connections = new ArrayList<RepositoryConnection>();

    public WsmoConnection getConnection() {
        try {
            if (!repository.isInitialized()) {
                repository.initialize();
            }
            connections.add(repository.getConnection());
            return new WsmoConnection(connections.get(connections.size() - 1));
        } catch (RepositoryException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the connections it handed out, then the store.
     */
    public void shutdown() {
        try {
            for (RepositoryConnection connection : connections) {
                connection.close();
            }
            repository.shutDown();
        } catch (RepositoryException e) {
            throw new IllegalStateException(e);
        }
    }
}
