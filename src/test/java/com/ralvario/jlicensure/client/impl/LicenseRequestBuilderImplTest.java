/*
 * Checks that a built request keeps the given licensee data and gains the builder's host and
 * arbitrary entries. It also checks that caller-supplied request data survives beside them.
 */
package com.ralvario.jlicensure.client.impl;

import static org.junit.Assert.assertEquals;

import com.ralvario.jlicensure.client.JLicensureFactory;
import com.ralvario.jlicensure.client.LicenseRequestBuilder;
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.LicenseeData;

import java.net.InetAddress;
import java.util.Properties;

import org.junit.Test;

public class LicenseRequestBuilderImplTest {

    @Test
    public void requestCarriesLicenseeHostAndArbitraryDataBesideGivenRequestData() throws Exception {
        LicenseRequestBuilder builder = JLicensureFactory.createLicenseRequestBuilder();
        builder.addHostUnique();
        // 0x03 and 0xE8, where 0xE8 is the negative byte -24, encode to "03e8".
        builder.addArbitrary(new byte[] {0x03, (byte)0xE8});
        LicenseeData data = builder.newLicenseeData();
        data.setProperty("product", "demoproduct1");

        LicenseRequest req = builder.toLicenseRequest(data);
        assertEquals("demoproduct1", req.getLicenseeData().getProperty("product"));
        assertEquals(InetAddress.getLocalHost().getHostName(), req.getRequestData().getProperty("host"));
        assertEquals("03e8", req.getRequestData().getProperty("arbitrary"));

        Properties own = new Properties();
        own.setProperty("seat", "7");
        // Both "seat" from the caller and the builder's "arbitrary" must appear in the one
        // request-data table.
        req = builder.toLicenseRequest(data, builder.newRequestData(own));
        assertEquals("7", req.getRequestData().getProperty("seat"));
        assertEquals("03e8", req.getRequestData().getProperty("arbitrary"));
    }
}
