/*
 * Builds concept keys from a small RDFS zoo ontology and the farm WSML ontology, both copied into
 * one folder kept for the whole class. The tests check keys as lists of paths, the levels between
 * ancestor and descendant keys, the Sdice concept table, RDFS parsing failures and the ontology
 * downloader. Configuration is static: loadOntologies sets up SdiceURIdb and then WSMLUtility,
 * whose setup parses and exports the ontologies the tests read.
 */
package com.fenlator.space.struct.impl.wsml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenlator.space.database.SdiceURIdb;
import com.fenlator.space.struct.wsml.RDFS_WSMLMetaInformation;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.nio.file.Files;

import net.jini.config.Configuration;
import net.jini.config.ConfigurationFile;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openrdf.rio.RDFParseException;

public class WSMLUtilityTest {

	/**
	 * A class rule, so the folder exists before the static setup runs and lasts for all tests.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static final String ZOO = "http://example.org/zoo#";
	private static Configuration config;
	private static File ontologies;

	@BeforeClass
	public static void loadOntologies() throws Exception {
		ontologies = tmp.newFolder("ontology");
		ParseWSMLTest.copy("zoo.rdfs", ontologies);
		ParseWSMLTest.copy("farm.wsml", ontologies);
		// installation_dir is the temporary root, under which the Sdice store keeps its SDICE_DB
		// folder, and sesame_dir is the ontology folder.
		config = new ConfigurationFile(new StringReader(
				"com.sun.jini.outrigger.semanticspaceserver.jini_server { installation_dir = \""
						+ tmp.getRoot().getPath() + "\"; }\n"
						+ "com.sun.jini.outrigger.semanticspaceserver.wsml { sesame_dir = \""
						+ ontologies.getPath() + "\"; }"), null);
		SdiceURIdb.setupConfig(config);
		WSMLUtility.setupConfig(config);
	}

	/**
	 * Returns null for a concept found in no loaded ontology.
	 */
	private static BigIntegerList key(String concept) {
		return WSMLUtility.getHashKey(URI.create(concept));
	}

	@Test
	public void everyConceptGetsAKeyAndASecondRunParsesNothing() throws Exception {
		for (String concept : new String[] { ZOO + "Animal", ZOO + "Pet", ZOO + "Mammal", ZOO + "Bird",
				ZOO + "Dog", ZOO + "Puppy", "http://example.org/farm#Barn", "http://example.org/farm#Cow" }) {
			assertFalse(concept, key(concept).getBigIntegerList().isEmpty());
		}
		assertNull(key("http://example.org/nowhere#Thing"));

		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(URI.create(ZOO + "Dog"));
		mi.setupHashKey();
		assertEquals(key(ZOO + "Dog"), mi.getKey());

		File exported = new File(ontologies, "farm.wsml.rdfxml");
		long exportedAt = exported.lastModified();
		// Waiting over a second makes a rewrite visible even where file times have one-second
		// resolution; an unchanged time shows that the second setup found the export in place and
		// did not parse again.
		Thread.sleep(1100);
		WSMLUtility.setupConfig(config);
		assertEquals(exportedAt, exported.lastModified());
	}

	@Test
	public void keysShowAncestryAndDistance() {
		// levelsBelow counts the steps from this key up to the given ancestor: Dog is two below
		// Animal and zero below itself, while -1 marks no ancestry, as in the reverse direction,
		// between siblings such as Bird and Mammal, and for Pet, which is not under Animal.
		assertEquals(2, key(ZOO + "Dog").levelsBelow(key(ZOO + "Animal")));
		assertEquals(0, key(ZOO + "Dog").levelsBelow(key(ZOO + "Dog")));
		assertEquals(-1, key(ZOO + "Animal").levelsBelow(key(ZOO + "Dog")));
		assertEquals(-1, key(ZOO + "Bird").levelsBelow(key(ZOO + "Mammal")));
		assertEquals(-1, key(ZOO + "Pet").levelsBelow(key(ZOO + "Animal")));
		// two superclasses give two paths, each reaching its own root
		assertEquals(2, key(ZOO + "Puppy").getBigIntegerList().size());
		// Puppy is one step below Pet on one path and three below Animal on the other, so each
		// distance is found along the path that reaches that ancestor.
		assertEquals(1, key(ZOO + "Puppy").levelsBelow(key(ZOO + "Pet")));
		assertEquals(3, key(ZOO + "Puppy").levelsBelow(key(ZOO + "Animal")));
		// a superclass in another ontology lends its paths
		assertEquals(2, key("http://example.org/farm#Cow").levelsBelow(key(ZOO + "Animal")));
		assertEquals(1, key("http://example.org/farm#Cow").levelsBelow(key("http://example.org/farm#Livestock")));
	}

	@Test
	public void sdiceTableHoldsThePaths() throws Exception {
		SdiceURIdb db = SdiceURIdb.AccessSdiceDatastore();
		db.openConnection();
		assertTrue(db.selectAllConceptsInTableURI().contains(ZOO + "Puppy"));
		// The first path of Dog's key, as its decimal string, maps back to the Dog concept in the
		// table.
		assertEquals(ZOO + "Dog", db.selectConceptFromPathInTableURI(key(ZOO + "Dog").getBigIntegerList().get(0)
				.toString()));
		db.clear();
		assertTrue(db.selectAllConceptsInTableURI().isEmpty());
		db.closeConnection();
		// After the connection is closed, deleteDirectorySDice removes the SDICE_DB folder under
		// the installation directory.
		db.deleteDirectorySDice();
		assertFalse(new File(tmp.getRoot(), "SDICE_DB").exists());
	}

	@Test
	public void parsingReleasesTheStoreAndRefusesABrokenOntology() throws Exception {
		assertFalse(new ParseRDFS(new File(ontologies, "zoo").getPath(), new File(ontologies, "zoo.rdfs").getPath())
				.parseOntology("zoo", ontologies.getPath()));
		File broken = tmp.newFile("broken.rdf");
		// A truncated root tag makes the RDF parser fail, and parseOntology must let
		// RDFParseException through rather than report success.
		Files.write(broken.toPath(), "<rdf:RDF".getBytes("UTF-8"));
		try {
			new ParseRDFS(tmp.newFolder("broken").getPath(), broken.getPath()).parseOntology("broken", ontologies.getPath());
			fail("a malformed ontology must not pass as parsed");
		} catch (RDFParseException expected) {
		}
	}

	/**
	 * Writes the content to a local file, fetches it through its file: URI into target, and reads
	 * back the copy, named with ".rdf" appended, as ISO-8859-1 so that each byte becomes one
	 * character.
	 */
	private static String download(File target, String name, String content) throws Exception {
		File source = new File(tmp.getRoot(), name);
		Files.write(source.toPath(), content.getBytes("UTF-8"));
		OntologyDownloader.fileDownload(source.toURI().toString(), target.getPath());
		return new String(Files.readAllBytes(new File(target, name + ".rdf").toPath()), "ISO-8859-1");
	}

	@Test
	public void downloadsAnOntologyAndNamesIt() throws Exception {
		File target = tmp.newFolder("download");
		String declaration = "<?xml version=\"1.0\" encoding=\"%s\"?>\n";
		// The copy is transcoded: the UTF-8 declaration becomes ISO-8859-1, and the two UTF-8
		// bytes of é are stored as one ISO-8859-1 byte that still reads as é; a declaration with
		// no body is rewritten the same way.
		assertEquals(String.format(declaration, "ISO-8859-1") + "<label>caf\u00e9</label>\n",
				download(target, "latin.rdf", String.format(declaration, "UTF-8") + "<label>caf\u00e9</label>\n"));
		assertEquals(String.format(declaration, "ISO-8859-1"), download(target, "one.rdf", String.format(declaration, "UTF-8")));
		try {
			OntologyDownloader.fileDownload(new File(tmp.getRoot(), "missing.rdf").toURI().toString(), target.getPath());
			fail("a missing ontology must not pass as downloaded");
		} catch (IOException expected) {
		}
		OntologyDownloader.fileDownload(new File(ontologies, "zoo.rdfs").toURI().toString(), target.getPath());
		String downloaded = new String(Files.readAllBytes(new File(target, "zoo.rdfs.rdf").toPath()), "ISO-8859-1");
		assertTrue(downloaded.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
		assertTrue(downloaded.contains("http://example.org/zoo#Puppy"));

		assertEquals("http://example.org/zoo", OntologyDownloader.findOntologyNameSpace(URI.create(ZOO + "Dog")));
		assertEquals("http://example.org", OntologyDownloader.findOntologyNameSpace(URI.create("http://example.org/zoo")));
		assertEquals("zoo.rdf", OntologyDownloader.findOntologyNameWithRDF(ZOO + "Dog"));
		assertEquals("zoo", OntologyDownloader.findOntologyNameWithoutRDF(ZOO + "Dog"));
	}
}
