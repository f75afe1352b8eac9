package com.ralvario.jlicensure.shared.impl;

import com.ralvario.jlicensure.shared.Decoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Properties;

/**
 * <p>
 * Reads a Java-serialized object from the body of an HTTP request or response.
 * A response whose status is not 200 is an <code>IOException</code> carrying its status line.
 * </p>
 */
public class HttpDecoder implements Decoder {

    public void setProperties(Properties props) {
    }

    public Object decode(InputStream in) throws IOException {
        String first = readLine(in);
        if (first.startsWith("HTTP/") && !first.matches("HTTP/\\S+ 200( .*)?")) {
            throw new IOException(first);
        }
        while (readLine(in).length() > 0) {
            // headers are skipped
        }
        try {
            return new ObjectInputStream(in).readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    /** Reads one line byte by byte, so that nothing past it is taken from the stream. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                throw new EOFException("Connection closed before the end of the HTTP header");
            }
            if (c != '\r') {
                line.append((char)c);
            }
        }
        return line.toString();
    }
}
