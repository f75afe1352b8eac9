/*
 * Checks that licences stored directly or imported from a file URL are found again by any cache
 * instance. Lookup depends on licensee data alone, and a licence for different licensee data is
 * not returned.
 */
package com.ralvario.jlicensure.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ralvario.jlicensure.client.JLicensureFactory;
import com.ralvario.jlicensure.client.LicenseCache;
import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.LicenseRequestData;
import com.ralvario.jlicensure.shared.LicenseeData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreferencesCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storedAndImportedLicencesAreFoundForEqualLicenseeDataOnly() throws Exception {
        // Stored through one cache instance and read through another, which works because all
        // instances share one preferences node.
        JLicensureFactory.createLicenseCache().setCachedLicense(new License(request("cached"), new Date(0)));
        LicenseCache cache = JLicensureFactory.createLicenseCache();
        // Each request(...) call has different request data, so the match rests on licensee data
        // only.
        assertEquals(request("cached").getLicenseeData(), cache.getCachedLicense(request("cached")).getLicenseRequest().getLicenseeData());
        // Null whether the key is absent or taken by a licence for other licensee data.
        assertNull(cache.getCachedLicense(request("other")));

        File file = folder.newFile();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new License(request("imported"), new Date(0)));
        }
        // A file URI opens like any URL in importLicense.
        License imported = cache.importLicense(file.toURI().toString());
        assertEquals(request("imported").getLicenseeData(), imported.getLicenseRequest().getLicenseeData());
        // A fresh instance finds the import, proving importLicense also cached it.
        assertNotNull(JLicensureFactory.createLicenseCache().getCachedLicense(request("imported")));
    }

    private static LicenseRequest request(String product) {
        LicenseeData data = new LicenseeData();
        data.setProperty("product", product);
        LicenseRequestData dyn = new LicenseRequestData();
        // Nanosecond time makes request data differ between calls with the same product.
        dyn.setProperty("time", "" + System.nanoTime());
        return new LicenseRequest(data, dyn);
    }
}
