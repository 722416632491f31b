package com.ontotext.ordi.wsmo4rdf;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.omwg.ontology.Ontology;
import org.openrdf.model.Statement;
import org.openrdf.rio.RDFFormat;
import org.openrdf.rio.RDFHandlerException;
import org.openrdf.rio.RDFWriter;
import org.openrdf.rio.Rio;
import org.wsmo.common.TopEntity;
import org.wsmo.wsml.Serializer;

/**
 * Stand-in for ORDI's WSMLTripleSerializer: writes each ontology's triples as
 * RDF/XML through Sesame's writer.
 */
public class WSMLTripleSerializer implements Serializer {

    public void serialize(TopEntity[] entities, Writer target) throws IOException {
        RDFWriter writer = Rio.createWriter(RDFFormat.RDFXML, target);
        try {
            writer.startRDF();
            for (TopEntity entity : entities) {
                Ontology ontology = (Ontology) entity;
                for (Map.Entry<String, String> namespace : ontology.getNamespaces().entrySet()) {
                    if (!namespace.getKey().isEmpty()) {
                        writer.handleNamespace(namespace.getKey(), namespace.getValue());
                    }
                }
                for (Statement triple : ontology.getTriples()) {
                    writer.handleStatement(triple);
                }
            }
            writer.endRDF();
        } catch (RDFHandlerException e) {
            throw new IOException(e);
        }
    }
}
