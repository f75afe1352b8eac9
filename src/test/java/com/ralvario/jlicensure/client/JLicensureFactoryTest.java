/*
 * Exercises the client path end to end against a local socket. A server thread decodes each
 * request and replies 403, so every check is refused. The test then reads what the client actually
 * sent. It relies on the factory's properties, the shared preferences cache and the HTTP codec
 * working together.
 */
package com.ralvario.jlicensure.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralvario.jlicensure.client.impl.PreferencesCache;
import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.LicenseeData;
import com.ralvario.jlicensure.shared.impl.HttpDecoder;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import org.junit.Test;

public class JLicensureFactoryTest {

    @Test
    public void propertiesComeFromTheResourceAndSetPropertyReplacesThem() {
        assertEquals("localhost", JLicensureFactory.getProperty("RemoteLicenseSource.host"));
        assertEquals("http://localhost/", JLicensureFactory.getProperty("HttpEncoder.path"));
        JLicensureFactory.setProperty("HttpEncoder.path", "/license");
        assertEquals("/license", JLicensureFactory.getProperty("HttpEncoder.path"));
    }

    @Test
    public void refusedCheckAnswersFalseAndAnExpiredLicenceIsRenewed() throws Exception {
        // Clearing the cache makes the first check find nothing and go remote with renew=false.
        Preferences.userNodeForPackage(PreferencesCache.class).clear();
        ExecutorService server = Executors.newSingleThreadExecutor();
        // Port 0 lets the system pick a free port, which the next line gives to
        // RemoteLicenseSource.
        try (ServerSocket socket = new ServerSocket(0)) {
            JLicensureFactory.setProperty("RemoteLicenseSource.port", "" + socket.getLocalPort());
            LicenseCheck check = JLicensureFactory.createLicenseCheck();
            LicenseRequest seen = checkRefused(check, server, socket);
            assertEquals("demoproduct1", seen.getLicenseeData().getProperty("product"));
            assertEquals("false", seen.getRequestData().getProperty("renew"));

            // Date(0) is already past, so the next check finds an expired cached licence and asks
            // to renew.
            JLicensureFactory.createLicenseCache().setCachedLicense(new License(seen, new Date(0)));
            assertEquals("true", checkRefused(check, server, socket).getRequestData().getProperty("renew"));
        } finally {
            // Interrupts the server task if a failed check left it waiting.
            server.shutdownNow();
        }
    }

    /** Checks a request built the way TestClient builds it, against a server that refuses it. */
    private static LicenseRequest checkRefused(LicenseCheck check, ExecutorService server, ServerSocket socket) throws Exception {
        // Accepts exactly one connection per call, so each check must connect once.
        Future<LicenseRequest> seen = server.submit(() -> {
            try (Socket s = socket.accept()) {
                // The request's first line is a POST line, not a status line, so HttpDecoder skips
                // the status test and only strips headers.
                LicenseRequest req = (LicenseRequest)new HttpDecoder().decode(s.getInputStream());
                // The 403 status makes the client's decoder throw, so checkLicense returns false.
                s.getOutputStream().write("HTTP/1.0 403 Forbidden\r\n\r\n".getBytes("ISO-8859-1"));
                return req;
            }
        });
        LicenseRequestBuilder builder = JLicensureFactory.createLicenseRequestBuilder();
        builder.addHostUnique();
        // Current milliseconds as bytes give arbitrary data that differs from run to run.
        builder.addArbitrary(new BigInteger("" + System.currentTimeMillis()).toByteArray());
        LicenseeData data = builder.newLicenseeData();
        data.setProperty("product", "demoproduct1");
        assertFalse(check.checkLicense(builder.toLicenseRequest(data)));
        // Waits up to ten seconds for the request the server saw.
        return seen.get(10, TimeUnit.SECONDS);
    }
}
