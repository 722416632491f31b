/*
 * Supplies static helpers shared across the space component: java.util.logging loggers named in a
 * dotted hierarchy under one root, a time-seeded random generator, and a conversion of a results
 * list into strings.
 */
package com.fenlator.space.utils;

import com.fenlator.space.common.ResultEntry;
import com.fenlator.space.common.ResultsList;

import java.util.Collection;
import java.util.Random;
import java.util.Vector;
import java.util.logging.Logger;

public class SemanticSpaceUtil {

    private static final String COMPONENT_NAME = "com.fenlator.space";
    private static final String lifecycleLogger = COMPONENT_NAME + ".lifecycle";
    private static final String exceptionLogger = COMPONENT_NAME + ".exception";
    private static final String operationLogger = COMPONENT_NAME + ".operation";
    private static final String measuresLogger = COMPONENT_NAME + ".measures";

    /**
     * Because these names extend the operation logger's name, java.util.logging treats them as its
     * children: they inherit its level unless set, and pass records up to its handlers.
     */
    private static final String queryLogger = operationLogger + ".query";
    private static final String writeLogger = operationLogger + ".write";

    public static final Logger LIFECYCLE_LOG = Logger.getLogger(lifecycleLogger);
    public static final Logger EXCEPTION_LOG = Logger.getLogger(exceptionLogger);
    public static final Logger OPERATION_LOG = Logger.getLogger(operationLogger);
    public static final Logger MEASURES_LOG = Logger.getLogger(measuresLogger);

    public static final Logger QUERY_LOG = Logger.getLogger(queryLogger);
    public static final Logger WRITE_LOG = Logger.getLogger(writeLogger);

    /**
     * Seeded from the clock, so each run yields a different sequence.
     */
    public static final Random randomGenerator = new Random(System.currentTimeMillis());

    public static Long getRandomLong(){
        return randomGenerator.nextLong();
    }

    /**
     * A null list yields an empty collection, not null; otherwise each entry's toString is added
     * in iteration order.
     */
    public static synchronized Collection<String> getResultEntryContent(ResultsList collection) {

        Collection<String> stringSet = new Vector<String>();
        Collection<ResultEntry> entrySet;

        if(collection != null){
            entrySet = collection.getCollection();
            for(ResultEntry resultEntry : entrySet){
                stringSet.add(resultEntry.toString());
            }
        }

        return stringSet;
    }


}
