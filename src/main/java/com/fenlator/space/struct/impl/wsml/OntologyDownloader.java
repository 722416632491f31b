package com.fenlator.space.struct.impl.wsml;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads an RDF file from a URL to a local directory and derives local file names and
 * namespaces from ontology URIs.
 */
public class OntologyDownloader {

    static final int size = 1024;

    /**
     * Saves fAddress to destinationDir as localFileName plus ".rdf", going through a
     * "Temp"-suffixed file that replace() rewrites and that is deleted afterwards.
     */
    public static void fileUrl(String fAddress, String localFileName, String destinationDir) throws IOException {
        OutputStream outStream = null;
        URLConnection uCon = null;
        String tempName = "Temp";
        InputStream is = null;
        // Counts raw bytes written; replace() sizes its read buffer from this value, so it must
        // equal the length of the temporary file.
        int bytesum = 0;
        String from = "UTF-8";
        String to = "ISO-8859-1";
        
        // The ".rdf" suffix is appended even when the name already ends in it, so "a.rdf" becomes
        // "a.rdf.rdf".
        localFileName = localFileName + ".rdf";
        System.out.println("localFileName = " + localFileName);
        
        try {
            URL url = new URL(fAddress);
            byte[] buf;
            int byteRead;
            // The temporary file is opened before the connection, so an unreachable URL still
            // leaves an empty temporary file behind.
            outStream = new BufferedOutputStream(new FileOutputStream(destinationDir + File.separator + localFileName + tempName));
            uCon = url.openConnection();
            is = uCon.getInputStream();
            buf = new byte[size];
            while ((byteRead = is.read(buf)) != -1) {
                outStream.write(buf, 0, byteRead);
                bytesum += byteRead;
            }// end while

            System.out.println("Downloaded Successfully.");
            System.out.println("File name:\"" + localFileName + "\"" + "\nNo ofbytes :" + bytesum);
        } finally {
            try {
                // If opening the file or the connection failed, is or outStream is still null here.
                if (is != null) {
                    is.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // rewrite the downloaded temporary file with the changed encoding, then drop it
        String tempPath = destinationDir + File.separator + localFileName + tempName;
        // A failed download has thrown by now, so this runs only after a complete one and bytesum
        // is the temporary file's length.
        replace(from, to, tempPath, destinationDir + File.separator + localFileName, bytesum);
        File toDelete = new File(tempPath);
        toDelete.delete();
    }

    /**
     * Writes the first line of tempPath to newPath with the first match of the regex from replaced
     * by to, then copies the rest of the file.
     */
    public static void replace(String from, String to, String tempPath, String newPath, int numberOfBytesOfOldFile) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(tempPath), "UTF-8"));
        String firstLine = reader.readLine();
        System.out.println("old firstLine = " + firstLine);
        // compute the number of bytes of the sting firstLine
        byte[] bytesOfFirstLine = firstLine.getBytes("UTF-8");
        int numberOfBytesOfFirstLine = bytesOfFirstLine.length;
        System.out.println("numberOfBytesOfFirstLine = " + numberOfBytesOfFirstLine);
        String newfirstLine = firstLine.replaceFirst(from, to);
        byte[] bytesOfNewFirstLine = newfirstLine.getBytes("ISO-8859-1");
        int numberOfBytesOfNewFirstLine = bytesOfNewFirstLine.length;
        System.out.println("new firstLine = " + newfirstLine);
        System.out.println("numberOfBytesOfNewFirstLine = " + numberOfBytesOfNewFirstLine);
        // The downloaded file is read as UTF-8 and written in the ISO-8859-1 that its rewritten
        // declaration names.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newPath), "ISO-8859-1"));
        writer.write(newfirstLine);
        writer.newLine();
        // The rest holds no more chars than bytes; a null first line (empty file) fails earlier at
        // getBytes.
        char[] buffer = new char[numberOfBytesOfOldFile - numberOfBytesOfFirstLine];
        System.out.println("sizeOfOldFile = " + numberOfBytesOfOldFile);
        System.out.println("sizeOfNewFile = " + (numberOfBytesOfOldFile - numberOfBytesOfNewFirstLine));
        // Reads until the end of the file, since a single read may return fewer chars than the
        // buffer holds; an empty buffer (nothing after the first line) reads 0.
        int numberOfReadedChars;
        while ((numberOfReadedChars = reader.read(buffer)) > 0) {
            writer.write(buffer, 0, numberOfReadedChars);
        }
        writer.flush();
        reader.close();
        writer.close();
    }

    /**
     * Derives the local name from the text after the last '/' and downloads only when that text is
     * non-empty and the address contains a '.'.
     */
    public static void fileDownload(String fAddress, String destinationDir) throws IOException {
        int slashIndex = fAddress.lastIndexOf('/');
        int periodIndex = fAddress.lastIndexOf('.');
        String fileName = fAddress.substring(slashIndex + 1);
        System.out.println("fAddress= " + fAddress);
        
        if (periodIndex >= 1 && slashIndex >= 0 && slashIndex < fAddress.length() - 1) {
            fileUrl(fAddress, fileName, destinationDir);
        } else {
            System.err.println("wrong path or file name.");
        }
    }

    /**
     * Returns the part before the last '#', or before the last '/' when there is no '#'; with
     * neither present, lastIndexOf gives -1 and subSequence throws.
     */
    public static String findOntologyNameSpace(URI uri) {
        String uriName = uri.toString();
        // gets the namespace of the ontology
        String outcome = null;
        if (!uriName.contains("#")) {
            outcome = (String) uriName.subSequence(0, uriName.lastIndexOf('/'));
        } // end if
        else {
            outcome = (String) uriName.subSequence(0, uriName.lastIndexOf('#'));
        } // end else
        return outcome;
    }

    public static String findOntologyNameWithRDF(String conceptURI) throws URISyntaxException {
        URI uri = new URI(conceptURI);
        String outcome = findOntologyNameSpace(uri); // keeps the namespace of ontology
        int index = outcome.lastIndexOf('/');

        outcome = outcome.substring(index + 1); // keeps the name of the ontology

        String fileName = outcome + ".rdf"; // concat the extention .rdf with the name of the ontology!
        System.out.println("conceptURI= " + conceptURI);
        System.out.println("fileName= " + fileName);
        return fileName;
    }

    public static String findOntologyNameWithoutRDF(String conceptURI) throws URISyntaxException {
        URI uri = new URI(conceptURI);
        String outcome = findOntologyNameSpace(uri); // keeps the namespace of ontology
        int index = outcome.lastIndexOf('/');

        outcome = outcome.substring(index + 1); // keeps the name of the ontology

        String fileName = outcome;
        System.out.println("conceptURI= " + conceptURI);
        System.out.println("fileName= " + fileName);
        return fileName;
    }
}
