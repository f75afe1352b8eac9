/*
 * Frames an object as an HTTP/1.0 POST. It serializes the body first, then writes a header with
 * the configured path, host and exact body length, then the body. Missing properties appear as the
 * text "null" in the header.
 */
package com.ralvario.jlicensure.shared.impl;

import com.ralvario.jlicensure.shared.Encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * <p>
 * Writes an object, Java-serialized, as the body of an HTTP POST request to
 * <code>HttpEncoder.path</code> on <code>HttpEncoder.host</code>.
 * </p>
 */
public class HttpEncoder implements Encoder {
    private Properties props;

    public void setProperties(Properties props) {
        this.props = props;
    }

    public void encode(Object obj, OutputStream out) throws IOException {
        // Buffering the whole body is what makes Content-Length known before anything is written.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(body);
        oos.writeObject(obj);
        oos.close();
        String head = "POST " + props.getProperty("HttpEncoder.path") + " HTTP/1.0\r\n"
            + "Host: " + props.getProperty("HttpEncoder.host") + "\r\n"
            + "Content-Length: " + body.size() + "\r\n\r\n";
        // ISO-8859-1 writes one byte per header character.
        out.write(head.getBytes("ISO-8859-1"));
        body.writeTo(out);
        // Flushing sends the request before the caller starts reading the reply.
        out.flush();
    }
}
