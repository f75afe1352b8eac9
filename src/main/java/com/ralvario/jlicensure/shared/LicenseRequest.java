/*
 * Pairs licensee data, which PreferencesCache hashes and compares to find a cached licence, with
 * per-request data that builders and RemoteLicenseSource fill in. Both tables are kept by
 * reference, so later changes show through the request.
 */
package com.ralvario.jlicensure.shared;

import java.io.Serializable;

/**
 * <p>
 * A request for a <code>License</code>, made of <code>LicenseeData</code> and
 * <code>LicenseRequestData</code>.
 * </p>
 */
public class LicenseRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private final LicenseeData licenseeData;
    private final LicenseRequestData requestData;

    public LicenseRequest(LicenseeData licenseeData, LicenseRequestData requestData) {
        this.licenseeData = licenseeData;
        this.requestData = requestData;
    }

    public LicenseeData getLicenseeData() {
        return licenseeData;
    }

    public LicenseRequestData getRequestData() {
        return requestData;
    }
}
