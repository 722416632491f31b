package com.ontotext.ordi.wsmo4rdf;

import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.sail.SailRepository;
import org.openrdf.sail.memory.MemoryStore;

/**
 * Stand-in for ORDI's WSMO-RDF store: an in-memory Sesame repository.
 */
public class WsmoSource {

    private final SailRepository repository = new SailRepository(new MemoryStore());

    public WsmoConnection getConnection() {
        try {
            if (!repository.isInitialized()) {
                repository.initialize();
            }
            return new WsmoConnection(repository.getConnection());
        } catch (RepositoryException e) {
            throw new IllegalStateException(e);
        }
    }

    public void shutdown() {
        try {
            repository.shutDown();
        } catch (RepositoryException e) {
            throw new IllegalStateException(e);
        }
    }
}
