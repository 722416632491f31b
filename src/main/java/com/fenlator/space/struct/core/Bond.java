/*
 * Pairs a resource URI with the role at the remote end of a bond, both fixed at construction and
 * read through getters.
 */
package com.fenlator.space.struct.core;

import java.io.Serializable;
import java.net.URI;

/**
 * This class represent the DOCAM {@code Bond} concept
 * 
 *
 */
@SuppressWarnings("serial")
public class Bond
    implements Serializable
{
    protected URI  resource;
    /**
     * Protected, so subclasses can reach it directly; getRole returns it.
     */
    protected Role remoteRole;

    public Bond(URI resource, Role remoteRole) {
        super();
        this.resource = resource;
        this.remoteRole = remoteRole;
    }

    public URI getResource() {
        return resource;
    }

    public Role getRole() {
        return remoteRole;
    }
}
