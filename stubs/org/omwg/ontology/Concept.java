package org.omwg.ontology;

import java.net.URI;

/**
 * Stand-in for wsmo4j's Concept: a concept of a parsed ontology.
 */
public class Concept {

    private final URI identifier;

    public Concept(URI identifier) {
        this.identifier = identifier;
    }

    public URI getIdentifier() {
        return identifier;
    }
}
