/*
 * Keeps licences in this package's user preferences node, so every instance reads and writes one
 * store. A licence is Java-serialized and stored under the hex hash of its licensee data. Lookup
 * decodes it and returns it only if its licensee data equals the request's. importLicense reads a
 * serialized licence from a URL and caches it the same way.
 */
package com.ralvario.jlicensure.client.impl;

import com.ralvario.jlicensure.client.LicenseCache;
import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * <p>
 * Caches <code>License</code>s in the user's preferences, keyed by their <code>LicenseeData</code>.
 * </p>
 */
public class PreferencesCache implements LicenseCache {
    private final Preferences prefs = Preferences.userNodeForPackage(PreferencesCache.class);

    public void setProperties(Properties props) {
    }

    public License getCachedLicense(LicenseRequest req) throws IOException {
        byte[] bytes = prefs.getByteArray(key(req), null);
        // No entry under this key means nothing was cached for this licensee data.
        if (bytes == null) {
            return null;
        }
        License lic = read(new ByteArrayInputStream(bytes));
        // Keys are hashes, so a licence for other licensee data may stand under the same one.
        return lic.getLicenseRequest().getLicenseeData().equals(req.getLicenseeData()) ? lic : null;
    }

    public void setCachedLicense(License lic) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(lic);
        // Closing flushes the object stream's buffered data, so toByteArray must come after it.
        out.close();
        // Preferences caps value length, so a serialized licence past that limit makes
        // putByteArray throw IllegalArgumentException.
        prefs.putByteArray(key(lic.getLicenseRequest()), bytes.toByteArray());
        try {
            // Flush makes the entry persist right away rather than whenever the preferences store
            // syncs.
            prefs.flush();
        } catch (BackingStoreException e) {
            throw new IOException(e);
        }
    }

    public License importLicense(String url) throws IOException {
        // The stream is closed even if decoding or caching fails.
        try (InputStream in = new URL(url).openStream()) {
            License lic = read(in);
            setCachedLicense(lic);
            return lic;
        }
    }

    private static String key(LicenseRequest req) {
        // Equal licensee data have equal hash codes and so share a key; a hash of 255 gives the
        // key "ff".
        return Integer.toHexString(req.getLicenseeData().hashCode());
    }

    private static License read(InputStream in) throws IOException {
        try {
            return (License)new ObjectInputStream(in).readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException(e);
        }
    }
}
