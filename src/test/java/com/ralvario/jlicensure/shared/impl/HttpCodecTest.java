/*
 * Round-trips an object through the factory's HTTP encoder and decoder. It checks the exact POST
 * header, and that a non-200 status line comes back as an IOException carrying that line.
 */
package com.ralvario.jlicensure.shared.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvario.jlicensure.client.JLicensureFactory;
import com.ralvario.jlicensure.shared.Decoder;
import com.ralvario.jlicensure.shared.LicenseeData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class HttpCodecTest {

    @Test
    public void objectIsReadBackFromTheRequestAndARefusalIsAnError() throws Exception {
        JLicensureFactory.setProperty("HttpEncoder.path", "/licence");
        JLicensureFactory.setProperty("HttpEncoder.host", "licensing.example");
        LicenseeData data = new LicenseeData();
        data.setProperty("product", "demoproduct1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JLicensureFactory.createEncoder().encode(data, out);
        String text = out.toString("ISO-8859-1");
        // Content-Length must equal the body bytes after the blank line. With ISO-8859-1, string
        // length equals byte count, and 4 skips "\r\n\r\n".
        assertTrue(text.startsWith("POST /licence HTTP/1.0\r\nHost: licensing.example\r\nContent-Length: "
            + (text.length() - text.indexOf("\r\n\r\n") - 4) + "\r\n\r\n"));

        Decoder decoder = JLicensureFactory.createDecoder();
        // Properties compare by entries, so the decoded copy equals the original.
        assertEquals(data, decoder.decode(new ByteArrayInputStream(out.toByteArray())));
        try {
            // A 403 status line with no body must throw before any deserialization.
            decoder.decode(new ByteArrayInputStream("HTTP/1.0 403 Forbidden\r\n\r\n".getBytes("ISO-8859-1")));
            fail();
        } catch (IOException e) {
            assertEquals("HTTP/1.0 403 Forbidden", e.getMessage());
        }
    }
}
