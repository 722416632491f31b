package com.fenlator.space.struct.core;

import java.io.Serializable;

/**
 * This class represent the DOCAM {@code Role} concept: the part a resource
 * plays in a bond. Two roles are equal when their names are.
 */
@SuppressWarnings("serial")
public class Role
    implements Serializable
{
    private String name;

    public Role(String name) {
        super();
        this.name = name;
    }

    /**
     * The name must not be null, because equals and hashCode call it directly. hashCode agrees
     * with equals since both use only the name.
     */
    @Override
    public boolean equals(Object other) {
        return (other instanceof Role) && this.name.equals(((Role) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
