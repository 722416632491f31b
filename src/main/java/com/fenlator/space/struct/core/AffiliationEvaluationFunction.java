package com.fenlator.space.struct.core;

/**
 * Scores how strongly one role is affiliated to another; the pair is ordered, so swapping the
 * arguments may give a different degree.
 */
interface AffiliationEvaluationFunction
{
    /**
     * Method should return the affiliation degree of an order pair of two given Roles.
     * 
     * @param originRole
     * @param bindingRole
     * @return {@code 0.0f} if roles not in strict relationships,
     *         {@code float > 0} if {@code bindingRole} in the set of possible focus
     *         roles and {@code originRole} in the sets of cooperant roles associated
     *         with bindingRole;
     */
    public float getAffiliationDegree(Role originRole, Role bindingRole);
}
