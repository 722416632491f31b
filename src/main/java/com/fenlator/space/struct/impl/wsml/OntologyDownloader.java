package com.fenlator.space.struct.impl.wsml;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
        String from;
        String to;
        from = "UTF-8";
        to = "ISO-8859-1";
        
        // The ".rdf" suffix is appended even when the name already ends in it, so "a.rdf" becomes
        // "a.rdf.rdf".
        localFileName = localFileName + ".rdf";
        System.out.println("localFileName = " + localFileName);
        
        try {
            URL Url;
            byte[] buf;
            int ByteRead;
            Url = new URL(fAddress);
            // The temporary file is opened before the connection, so an unreachable URL still
            // leaves an empty temporary file behind.
            outStream = new BufferedOutputStream(new FileOutputStream(destinationDir + File.separator + localFileName + tempName));
            uCon = Url.openConnection();
            is = uCon.getInputStream();
            buf = new byte[size];
            while ((ByteRead = is.read(buf)) != -1) {
                outStream.write(buf, 0, ByteRead);
                bytesum += ByteRead;
            }// end while

            System.out.println("Downloaded Successfully.");
            System.out.println("File name:\"" + localFileName + "\"" + "\nNo ofbytes :" + bytesum);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If opening the file or the connection failed, is or outStream is still null here
                // and close() throws a NullPointerException, which this catch does not handle.
                is.close();
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // rewrite the downloaded temporary file with the changed encoding, then drop it
        String tempPath = destinationDir + File.separator + localFileName + tempName;
        // Runs even after a failed download; bytesum is then 0 or partial.
        replace(from, to, tempPath, destinationDir + File.separator + localFileName, bytesum);
        File toDelete = new File(tempPath);
        toDelete.delete();
    }

    /**
     * Writes the first line of tempPath to newPath with the first match of the regex from replaced
     * by to, then copies the rest of the file.
     */
    public static void replace(String from, String to, String tempPath, String newPath, int numberOfBytesOfOldFile) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(tempPath));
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
        // FileWriter uses the platform default charset, so the written bytes follow that charset
        // and not the rewritten declaration.
        BufferedWriter writer = new BufferedWriter(new FileWriter(newPath));
        writer.write(newfirstLine);
        writer.newLine();
        // Negative when the file is shorter than its first line, which throws; a null first line
        // (empty file) fails earlier at getBytes.
        char[] buffer = new char[numberOfBytesOfOldFile - numberOfBytesOfFirstLine];
        System.out.println("sizeOfOldFile = " + numberOfBytesOfOldFile);
        System.out.println("sizeOfNewFile = " + (numberOfBytesOfOldFile - numberOfBytesOfNewFirstLine));
        // A single read may return fewer chars than the buffer holds, and returns -1 at end of
        // file, which makes the write below throw.
        int numberOfReadedChars = reader.read(buffer);
        writer.write(buffer, 0, numberOfReadedChars);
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
    public static String findOntologyNameSpace(URI uriX) {
        String uriName = uriX.toString();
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
