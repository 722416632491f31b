package org.wsmo.factory;

import java.util.Map;

import org.wsmo.wsml.Parser;
import org.wsmo.wsml.Serializer;

import com.ontotext.ordi.wsmo4rdf.WSMLTripleSerializer;

/**
 * Stand-in for wsmo4j's Factory, with the members ParseWSML calls.
 */
public class Factory {

    public static LogicalExpressionFactory createLogicalExpressionFactory(Map<String, Object> params) {
        return new LogicalExpressionFactory() {
        };
    }

    public static WsmoFactory createWsmoFactory(Map<String, Object> params) {
        return new WsmoFactory() {
        };
    }

    public static Parser createParser(Map<String, Object> params) {
        return new Parser();
    }

    /**
     * @return the serializer named by the "provider" parameter, the RDF triple
     *         serializer when none is named
     */
    public static Serializer createSerializer(Map<String, Object> params) {
        // Without a provider this stub gives RDF triples; wsmo4j gives WSML text.
        if (params == null || params.get("provider") == null) {
            return new WSMLTripleSerializer();
        }
        try {
            return (Serializer) Class.forName((String) params.get("provider")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No serializer " + params.get("provider"), e);
        }
    }
}
