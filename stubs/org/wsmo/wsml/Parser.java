package org.wsmo.wsml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omwg.ontology.Ontology;
import org.wsmo.common.TopEntity;
import org.wsmo.common.exception.InvalidModelException;

/**
 * Stand-in for wsmo4j's WSML parser. It reads the namespace block, the
 * ontology, concepts with subConceptOf (attribute lines are passed over),
 * instances with memberOf and axioms (kept unparsed up to their closing dot).
 */
public class Parser {

    private static final Pattern TOKEN = Pattern
            .compile("//[^\\n]*|/\\*(?s:.*?)\\*/|_\"[^\"]*\"|\"[^\"]*\"|[{},]|[^\\s{},]+");

    private final List<String> tokens = new ArrayList<String>();
    private Ontology ontology;
    private int next;

    public TopEntity[] parse(Reader source) throws IOException, ParserException, InvalidModelException {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(source);
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            text.append(line).append('\n');
        }
        tokens.clear();
        Matcher matcher = TOKEN.matcher(text);
        while (matcher.find()) {
            if (!matcher.group().startsWith("//") && !matcher.group().startsWith("/*")) {
                tokens.add(matcher.group());
            }
        }
        ontology = null;
        Ontology parsed = new Ontology();
        for (next = 0; next < tokens.size();) {
            // Tokens other than these keywords are passed over, so input that wsmo4j's
            // grammar-based parser rejects with a ParserException can parse here.
            String keyword = tokens.get(next++);
            if (keyword.equals("namespace")) {
                readNamespaces(parsed);
            } else if (keyword.equals("ontology")) {
                ontology = parsed;
                next++;
            } else if (keyword.equals("concept")) {
                URI concept = identifier(parsed, take());
                parsed.addConcept(concept);
                if (peek("subConceptOf")) {
                    next++;
                    for (String superConcept : identifiers()) {
                        parsed.addSuperConcept(concept, identifier(parsed, superConcept));
                    }
                }
            } else if (keyword.equals("instance")) {
                URI instance = identifier(parsed, take());
                if (peek("memberOf")) {
                    next++;
                    for (String concept : identifiers()) {
                        parsed.addInstance(instance, identifier(parsed, concept));
                    }
                }
            } else if (keyword.equals("axiom")) {
                StringBuilder axiom = new StringBuilder(take());
                String token;
                do {
                    token = take();
                    axiom.append(' ').append(token);
                } while (!token.endsWith("."));
                parsed.addAxiom(axiom.toString());
            }
        }
        // Only an ontology is returned, at most one; wsmo4j's parser also returns goals, web
        // services and mediators, so a source holding just those throws here instead.
        if (ontology == null) {
            throw new InvalidModelException("The WSML source holds no ontology");
        }
        return new TopEntity[] { ontology };
    }

    private void readNamespaces(Ontology parsed) throws ParserException {
        boolean block = peek("{");
        if (block) {
            next++;
        }
        do {
            String first = take();
            if (first.startsWith("_\"")) {
                parsed.getNamespaces().put("", iri(first));
            } else {
                parsed.getNamespaces().put(first, iri(take()));
            }
        } while (block && take().equals(","));
    }

    private List<String> identifiers() throws ParserException {
        List<String> names = new ArrayList<String>();
        if (!peek("{")) {
            names.add(take());
            return names;
        }
        next++;
        for (String token = take(); !token.equals("}"); token = take()) {
            if (!token.equals(",")) {
                names.add(token);
            }
        }
        return names;
    }

    private URI identifier(Ontology parsed, String name) throws ParserException {
        if (name.startsWith("_\"")) {
            return URI.create(iri(name));
        }
        int hash = name.indexOf('#');
        if (hash > 0 && parsed.getNamespaces().containsKey(name.substring(0, hash))) {
            return URI.create(parsed.getNamespaces().get(name.substring(0, hash)) + name.substring(hash + 1));
        }
        if (!parsed.getNamespaces().containsKey("")) {
            throw new ParserException("No default namespace for " + name);
        }
        return URI.create(parsed.getNamespaces().get("") + name);
    }

    private String iri(String token) throws ParserException {
        if (!token.startsWith("_\"")) {
            throw new ParserException("Expected an IRI but found " + token);
        }
        return token.substring(2, token.length() - 1);
    }

    private boolean peek(String token) {
        return next < tokens.size() && tokens.get(next).equals(token);
    }

    private String take() throws ParserException {
        if (next >= tokens.size()) {
            throw new ParserException("Unexpected end of the WSML source");
        }
        return tokens.get(next++);
    }
}
