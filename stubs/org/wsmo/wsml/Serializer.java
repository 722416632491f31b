package org.wsmo.wsml;

import java.io.IOException;
import java.io.Writer;

import org.wsmo.common.TopEntity;

/**
 * Stand-in for wsmo4j's Serializer: writes top entities to a writer.
 */
public interface Serializer {

    public void serialize(TopEntity[] entities, Writer target) throws IOException;
}
