/*
 * Builds licence requests from licensee data plus request data. Host and arbitrary entries added
 * to the builder are merged into every request built afterwards. Calling addHostUnique or
 * addArbitrary again replaces that entry, so the builder holds at most one of each.
 */
package com.ralvario.jlicensure.client.impl;

import com.ralvario.jlicensure.client.LicenseRequestBuilder;
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.LicenseRequestData;
import com.ralvario.jlicensure.shared.LicenseeData;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * <p>
 * Builds <code>LicenseRequest</code>s whose request data carries the host unique and arbitrary
 * data added to this builder.
 * </p>
 */
public class LicenseRequestBuilderImpl implements LicenseRequestBuilder {
    /**
     * Holds the "host" and "arbitrary" entries that toLicenseRequest copies into each request's
     * data.
     */
    private final Properties added = new Properties();

    public void setProperties(Properties props) {
    }

    public void addHostUnique() {
        try {
            added.setProperty("host", InetAddress.getLocalHost().getHostName());
        } catch (UnknownHostException e) {
            // Lookup failure becomes unchecked, so callers see no checked exception.
            throw new IllegalStateException(e);
        }
    }

    public void addArbitrary(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned:
            // {0x03, (byte)0xE8} gives "03e8". An empty array stores an empty string.
            hex.append(String.format("%02x", b));
        }
        added.setProperty("arbitrary", hex.toString());
    }

    public LicenseRequest toLicenseRequest(LicenseeData licenseeData) {
        return toLicenseRequest(licenseeData, newRequestData());
    }

    public LicenseRequest toLicenseRequest(LicenseeData licenseeData, LicenseRequestData dynData) {
        // Added entries overwrite the same keys in the caller's data. That same object, now
        // changed, becomes the request data.
        dynData.putAll(added);
        return new LicenseRequest(licenseeData, dynData);
    }

    public LicenseeData newLicenseeData(Properties kvp) {
        LicenseeData data = newLicenseeData();
        data.putAll(kvp);
        return data;
    }

    public LicenseeData newLicenseeData() {
        return new LicenseeData();
    }

    public LicenseRequestData newRequestData(Properties kvp) {
        LicenseRequestData data = newRequestData();
        data.putAll(kvp);
        return data;
    }

    public LicenseRequestData newRequestData() {
        return new LicenseRequestData();
    }
}
