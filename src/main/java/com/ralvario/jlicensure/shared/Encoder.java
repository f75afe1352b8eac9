package com.ralvario.jlicensure.shared;

import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * Writes an object to a stream.
 * </p>
 */
public interface Encoder extends PropertiesSettable {

    /**
     * <p>
     * Writes the object to the stream.
     * </p>
     * @param obj The object to write.
     * @param out The stream to write to.
     * @throws IOException If the object could not be written.
     */
    public void encode(Object obj, OutputStream out) throws IOException;
}
