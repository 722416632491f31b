package org.omwg.ontology;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.openrdf.model.Statement;
import org.openrdf.model.ValueFactory;
import org.openrdf.model.impl.ValueFactoryImpl;
import org.openrdf.model.vocabulary.RDF;
import org.openrdf.model.vocabulary.RDFS;
import org.wsmo.common.TopEntity;

/**
 * Stand-in for wsmo4j's Ontology: what the stand-in parser read from a WSML
 * file, kept as its concepts, axioms and instances and as RDF triples
 * (rdfs:Class and rdfs:subClassOf for concepts, rdf:type for instances).
 */
public class Ontology implements TopEntity {

    private final Map<URI, Concept> concepts = new LinkedHashMap<URI, Concept>();
    private final Set<String> axioms = new LinkedHashSet<String>();
    private final Set<URI> instances = new LinkedHashSet<URI>();
    private final List<Statement> triples = new ArrayList<Statement>();
    private final Map<String, String> namespaces = new LinkedHashMap<String, String>();
    private final ValueFactory values = ValueFactoryImpl.getInstance();

    public Set<Concept> listConcepts() {
        return new LinkedHashSet<Concept>(concepts.values());
    }

    /**
     * Axioms come back as unparsed text, unlike wsmo4j's Ontology, which lists Axiom objects.
     */
    public Set<String> listAxioms() {
        return axioms;
    }

    /**
     * Instances are bare URIs here, where wsmo4j's Ontology lists Instance objects.
     */
    public Set<URI> listInstances() {
        return instances;
    }

    public List<Statement> getTriples() {
        return triples;
    }

    public Map<String, String> getNamespaces() {
        return namespaces;
    }

    public void addConcept(URI concept) {
        if (!concepts.containsKey(concept)) {
            concepts.put(concept, new Concept(concept));
            triples.add(values.createStatement(values.createURI(concept.toString()), RDF.TYPE, RDFS.CLASS));
        }
    }

    public void addSuperConcept(URI concept, URI superConcept) {
        triples.add(values.createStatement(values.createURI(concept.toString()), RDFS.SUBCLASSOF,
                values.createURI(superConcept.toString())));
    }

    public void addInstance(URI instance, URI concept) {
        instances.add(instance);
        triples.add(values.createStatement(values.createURI(instance.toString()), RDF.TYPE,
                values.createURI(concept.toString())));
    }

    public void addAxiom(String axiom) {
        axioms.add(axiom);
    }
}
