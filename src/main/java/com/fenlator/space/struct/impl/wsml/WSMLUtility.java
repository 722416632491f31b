package com.fenlator.space.struct.impl.wsml;

import com.fenlator.space.database.SdiceURIdb;
import com.fenlator.space.utils.SemanticSpaceUtil;
import com.sun.jini.config.Config;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import net.jini.config.Configuration;
import net.jini.config.ConfigurationException;

import org.openrdf.query.MalformedQueryException;
import org.openrdf.repository.RepositoryException;

/**
 * <code>WSMLUtility</code> class is the Utility of a Space that has WSML
 * meta information in its meta information
 */

public class WSMLUtility {

	/**
	 * Configuration component under which the data directory entry is looked up; the other field
	 * names here are not read.
	 */
	private static final String COMPONENT_NAME = "com.sun.jini.outrigger.semanticspaceserver.wsml";
	private static final String FILE_FIELD = "ontology_name";
	private static String WSML_RDFS;
	private static final String WSML_RDFS_FIELD = "rdfs_wsml";
	private static String DATADIR;
	private static final String DATADIR_FIELD = "sesame_dir";

	/**
	 * <code>print</code> will activate the print stage
	 */

	private static boolean print = false;

	/**
	 * This configure method parse from configurations the wsml filename and
	 * create the hash key for the metad information.
	 * 
	 * @param config
	 *            is the configuration access object needed to retrieving
	 *            properties
	 */

	public static void setupConfig(Configuration config)
			throws ConfigurationException, MalformedQueryException, URISyntaxException, RepositoryException, IOException, CloneNotSupportedException, Exception

	{

		SemanticSpaceUtil.LIFECYCLE_LOG.entering(WSMLUtility.class.getCanonicalName(),
				"setupConfig"); // Set-up level logger

		// getNonNullEntry fails with a ConfigurationException when the entry is missing or null,
		// so DATADIR is set before any file is listed.
		DATADIR = (String) Config.getNonNullEntry(config, COMPONENT_NAME,
				DATADIR_FIELD, String.class);

		int i = 0;
		String currentRDFSFile;
		String currentWSMLFile;
		List<String> RDFSFilesList = new ArrayList<String>();
		List<String> WSMLFilesList = new ArrayList<String>();
		List<String> RDFS_WSML_directory_List = new ArrayList<String>();
		List<String> WSML_directory_List = new ArrayList<String>();
		List<String> OntologyNamesList = new ArrayList<String>();

		// listFiles returns null when DATADIR is not a readable directory.
		File[] f = new File(DATADIR).listFiles();
		if (f == null) {
			throw new IOException("Not a readable directory: " + DATADIR);
		}
		SemanticSpaceUtil.EXCEPTION_LOG
				.severe("Start of setupConfig: DATADIR = " + DATADIR);
		for (int j = 0; j < f.length; j++) {

			if (f[j].isFile()) {
				String fileName = f[j].getName();
				// RDF or RDFS file
				if (fileName.endsWith(".rdf") || fileName.endsWith(".RDF")
						|| fileName.endsWith(".rdfs") || fileName.endsWith(".RDFS")) {

					WSML_RDFS = "RDFS";
					currentRDFSFile = DATADIR + File.separator + fileName;
					System.out.println("WSML_RDFS = " + WSML_RDFS + " currentRDFSFile = " + currentRDFSFile);
					RDFSFilesList.add(currentRDFSFile);
					// we separate the name from the extension to define
					// the directory that will contain the samples
					String[] nameNoExt = fileName.split("\\.");
					// The name is cut at the first dot, so "a.b.rdf" gives "a", and two files
					// sharing that prefix yield the same ontology name.
					System.out.println("directory = " + nameNoExt[0]);
					OntologyNamesList.add(nameNoExt[0]);
					RDFS_WSML_directory_List.add(DATADIR + File.separator + nameNoExt[0]);
				}

				// WSML file
				if (fileName.endsWith(".wsml") || fileName.endsWith(".WSML")) {

					WSML_RDFS = "WSML";
					currentWSMLFile = DATADIR + File.separator + fileName;
					System.out.println("WSML_RDFS = " + WSML_RDFS + " currentWSMLFile = " + currentWSMLFile);
					WSMLFilesList.add(currentWSMLFile);
					// we separate the name from the extension
					String[] nameNoExt = fileName.split("\\.");
					System.out.println("directory = " + nameNoExt[0]);
					// Unlike the RDF branch, only the bare name is stored here, not a path under
					// DATADIR.
					WSML_directory_List.add(nameNoExt[0]);

				}
			}
		}
		{
			ParseRDFS parser;
			// Three lists are filled in step, one entry per RDF/RDFS file, so the iterator, index
			// i and the file loop stay aligned.
			Iterator<String> nameIterator = OntologyNamesList.iterator();
			// parse each RDF and RDFS through ParseRDFS class
			for (String oneRDFS_WSML : RDFSFilesList) {
				System.out.println("file to parse= " + oneRDFS_WSML);
				System.out.println("respective directory = " + RDFS_WSML_directory_List.get(i));

				String ontoName = nameIterator.next();
				System.out.println("OntoName= " + ontoName);

				// An ontology name already present as a value in the namespace map is skipped, so
				// a name shared by two files is parsed only once.
				if (!MapNamespaceOntologyName.AccessMapNamespaceOntologyName().containsValue(ontoName))
				{
					parser = new ParseRDFS(RDFS_WSML_directory_List.get(i), oneRDFS_WSML);
					parser.parseOntology(ontoName, DATADIR);
				}
				else
				{
					System.out.println("Ontology with name = " + ontoName + " has already been parsed!");
				}

				i++;
			}
			// WSML names are walked in step with WSMLFilesList, since both gained one entry per
			// .wsml file.
			nameIterator = WSML_directory_List.iterator();
			for (String oneWSML : WSMLFilesList) {
				System.out.println("file to parse= " + oneWSML);
				String ontoName = nameIterator.next();
				System.out.println("OntoName= " + ontoName);

				if (!MapNamespaceOntologyName.AccessMapNamespaceOntologyName().containsValue(ontoName))
				{
					ParseWSML pw = new ParseWSML(oneWSML);
					pw.exportToWSMLRDF();
					pw.parseOntology(DATADIR);
				}
			}
		}

		// end of parse WSML

		KeyCreator hashKeyCreator;

		// Keys are built only after every ontology is parsed, one KeyCreator per last parsed
		// concept and its list of paths.
		Set<Map.Entry<URI, List<String>>> entrySet = ConceptsParsedLast.AccessConceptsParsedLast().entrySet();
		for (Map.Entry<URI, List<String>> entry : entrySet) {
			URI conceptParsedLast = entry.getKey();

			System.out.print("conceptParsedLast = " + conceptParsedLast);
			List<String> pathList = entry.getValue();
			hashKeyCreator = new KeyCreator();
			hashKeyCreator.createKeys(pathList, conceptParsedLast, DATADIR);
			System.out.print("EndOfParsing of conceptParsedLast = " + conceptParsedLast);
		}
		// Dumps every concept and its BigInteger list built by the key step.
		Map<URI, BigIntegerList> conceptKeys = MapConceptBigIntegerList.AccessMapConceptBigInteger();

		SemanticSpaceUtil.QUERY_LOG.log(Level.FINER,
				"SingleTon");

		System.out.println("MapConceptBigInteger");
		Set<Map.Entry<URI, BigIntegerList>> entries = conceptKeys.entrySet();
		for (Map.Entry<URI, BigIntegerList> mEntry : entries) {
			System.out.println("URI = " + mEntry.getKey());
			BigIntegerList bigIntegerList = mEntry.getValue();
			System.out.println("BigIntegerList =");
			for (BigInteger b : bigIntegerList.getBigIntegerList())

			{
				System.out.println(b);
			}
		}

		// we open the SDICE datastore
		SdiceURIdb uriDB = SdiceURIdb.AccessSdiceDatastore();

		// The URI table is filled after key creation, so it sees every concept mapped above.
		uriDB.openConnection();
		try {
			uriDB.fillInTableURI();
		} finally {
			uriDB.closeConnection();
		}

		SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,
				"[" + WSMLUtility.class.getSimpleName()
						+ "::setupConfig] WSMLUtility class configured");
	}

	/**
	 * 
	 * <code>getHashKey</code> method to create the <code>HashKey</code>
	 * 
	 * @param category
	 *            URI of the WSML ontology
	 * @return Object as key
	 */

	public synchronized static BigIntegerList getHashKey(URI category)
	{
		BigIntegerList e = null;

		if (print) {
			SemanticSpaceUtil.OPERATION_LOG.entering(WSMLUtility.class.getSimpleName(),
					"getHashKey", category);
		}

		try
		{
			// A category not in the map leaves e null, and the isEmpty call then throws.
			e = MapConceptBigIntegerList.AccessMapConceptBigInteger().get(category);

			if (e.getBigIntegerList().isEmpty())
			{

				HashPathList myHPL = new HashPathList();
				List<Integer> localList = new ArrayList<Integer>();
				// With an empty list, the key falls back to the category hash; Math.abs keeps it
				// non-negative except for Integer.MIN_VALUE, which stays negative.
				localList.add(Integer.valueOf(Math.abs(category.hashCode())));

				myHPL.addHashPathListAtEnd(localList);
				HashKeyCreator hc = new HashKeyCreator();
				e = hc.HashKeyCreator(myHPL);
			}
		} finally {

			// returning here also swallows any failure of the lookup
			SemanticSpaceUtil.OPERATION_LOG.log(Level.FINEST, "[" + WSMLUtility.class.getSimpleName()
					+ "::getKey] return value:" + e);
			// Returning from finally discards any exception, so a failed lookup yields null to the
			// caller.
			return e;
		}
	}


}
