package com.fenlator.space.struct.core;

import com.fenlator.space.common.SemanticElement;

import java.io.Serializable;

/**
 * This class represent the DOCAM {@code Affiliation Type} concept.<br/>
 * It is an abstract entity used to represent the meaningful semantic connection
 * between different entities.
 * 
 *
 */
@SuppressWarnings("serial")
public class AffiliationType
    implements
    AffiliationEvaluationFunction,
    SemanticElement,
    Serializable
{

    private String                name;
    private Role[]                roles;

    //Metadata
    private String                mType;

    public AffiliationType(String name) {
        super();
        this.name = name;
    }

    /**
     * Returns 0 for every pair, so no two roles ever count as in a strict relationship.
     */
    @Override
    public float getAffiliationDegree(Role originRole, Role bindingRole) {
        //TODO Implement the affiliation function
        return 0;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String getSemanticType() {
        return this.mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public Role[] getRoles() {
        return roles;
    }

    public void setRoles(Role[] roles) {
        this.roles = roles;
    }

    /**
     * Overloads rather than overrides Object.equals, so collections and hashing still use
     * identity; roles must be non-null on both sides and match position by position.
     */
    public boolean equals(AffiliationType at) {
        if(this.name.equals(at.name) && this.roles.length == at.roles.length) {
            int ii = 0;
            // The loop leaves ii equal to the length only when no position mismatched; an early
            // break means unequal.
            for(; ii < this.roles.length; ii++) {
                if(!this.roles[ii].equals(at.roles[ii]))
                    break;
            }
            if(ii == this.roles.length)
                return true;
        }
        return false;
    }

}
