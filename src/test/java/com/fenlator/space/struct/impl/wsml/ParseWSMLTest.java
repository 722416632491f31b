/*
 * Copies the farm WSML ontology from test resources into a temporary folder, parses it, and checks
 * the sub-concept pairs the parser collects against a fixed set and against the rdfs:subClassOf
 * triples it exported. The export runs before findClassSuperclass and is read back from the WSML
 * path with ".rdfxml" appended.
 */
package com.fenlator.space.struct.impl.wsml;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openrdf.model.Statement;
import org.openrdf.model.vocabulary.RDFS;
import org.openrdf.rio.RDFFormat;
import org.openrdf.rio.Rio;
import org.openrdf.rio.helpers.StatementCollector;

public class ParseWSMLTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Resources are looked up under /keys/ on the classpath and copied under the same name,
	 * replacing any earlier copy; WSMLUtilityTest reuses this helper.
	 */
	static File copy(String resource, File dir) throws Exception {
		File file = new File(dir, resource);
		InputStream in = ParseWSMLTest.class.getResourceAsStream("/keys/" + resource);
		Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		in.close();
		return file;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void findsTheSubConceptPairsAndExportsThemAsRdf() throws Exception {
		File wsml = copy("farm.wsml", tmp.getRoot());
		ParseWSML parser = new ParseWSML(wsml.getPath());
		parser.exportToWSMLRDF();
		parser.findClassSuperclass();

		// The collected pairs sit in a private field with no accessor used here, so reflection
		// reads it; renaming the field makes this test fail at run time, not at compile time.
		Field field = ParseWSML.class.getDeclaredField("class_superclass");
		field.setAccessible(true);
		// Pairs become "sub < super" strings in sets, so order and duplicates do not matter; Cow
		// has two superclasses, one of them from the zoo namespace.
		Set<String> pairs = new HashSet<String>();
		for (ClassSuperclass pair : (List<ClassSuperclass>) field.get(parser)) {
			pairs.add(pair.getValueOfClass() + " < " + pair.getValueOfSuperClass());
		}
		Set<String> expected = new HashSet<String>();
		expected.add("http://example.org/farm#Barn < http://example.org/farm#Building");
		expected.add("http://example.org/farm#Cow < http://example.org/zoo#Mammal");
		expected.add("http://example.org/farm#Cow < http://example.org/farm#Livestock");
		assertEquals(expected, pairs);

		StatementCollector collector = new StatementCollector();
		org.openrdf.rio.RDFParser rdf = Rio.createParser(RDFFormat.RDFXML);
		rdf.setRDFHandler(collector);
		InputStream in = new FileInputStream(wsml.getPath() + ".rdfxml");
		// The base URI is used to resolve any relative URIs in the exported file.
		rdf.parse(in, "http://example.org/farm");
		in.close();
		Set<String> exported = new HashSet<String>();
		for (Statement triple : collector.getStatements()) {
			// Only subclass triples are compared; any other exported statements are ignored.
			if (triple.getPredicate().equals(RDFS.SUBCLASSOF)) {
				exported.add(triple.getSubject() + " < " + triple.getObject());
			}
		}
		assertEquals(expected, exported);
	}
}
