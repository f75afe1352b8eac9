package com.ralvario.jlicensure.shared;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Reads an object from a stream.
 * </p>
 */
public interface Decoder extends PropertiesSettable {

    /**
     * <p>
     * Reads an object from the stream.
     * </p>
     * @param in The stream to read from.
     * @return The object read.
     * @throws IOException If no object could be read.
     */
    public Object decode(InputStream in) throws IOException;
}
