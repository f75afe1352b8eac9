/*
 * Fetches a licence over one socket connection per call. It marks the request as new or renewal,
 * sends it with the factory's encoder and reads the reply with the factory's decoder. The host and
 * port come from the properties passed to setProperties, which must be called first.
 */
package com.ralvario.jlicensure.client.impl;

import com.ralvario.jlicensure.client.JLicensureFactory;
import com.ralvario.jlicensure.client.LicenseSource;
import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;

/**
 * <p>
 * Gets <code>License</code>s from the licence server at
 * <code>RemoteLicenseSource.host</code>:<code>RemoteLicenseSource.port</code>.
 * </p>
 */
public class RemoteLicenseSource implements LicenseSource {
    private Properties props;

    public void setProperties(Properties props) {
        this.props = props;
    }

    public License getLicense(LicenseRequest request) throws IOException {
        return getLicense(request, false);
    }

    public License getLicense(LicenseRequest request, boolean renew) throws IOException {
        // Writes into the caller's request data, so the flag travels with the request and stays on
        // it afterwards.
        request.getRequestData().setProperty("renew", String.valueOf(renew));
        try (Socket socket = new Socket(props.getProperty("RemoteLicenseSource.host"),
                Integer.parseInt(props.getProperty("RemoteLicenseSource.port")))) {
            JLicensureFactory.createEncoder().encode(request, socket.getOutputStream());
            // HttpDecoder turns a non-200 reply into an IOException, which LicenseCheckImpl
            // reports as unlicensed.
            return (License)JLicensureFactory.createDecoder().decode(socket.getInputStream());
        } catch (ReflectiveOperationException e) {
            // Only the factory calls here throw the reflective exceptions; they surface as
            // IOException like network errors.
            throw new IOException(e);
        }
    }
}
