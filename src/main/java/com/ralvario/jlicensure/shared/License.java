package com.ralvario.jlicensure.shared;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * A license answering a <code>LicenseRequest</code>, valid until its expiry date.
 * </p>
 */
public class License implements Serializable {
    private static final long serialVersionUID = 1L;

    private final LicenseRequest request;
    private final Date expiry;

    public License(LicenseRequest request, Date expiry) {
        this.request = request;
        this.expiry = expiry;
    }

    public LicenseRequest getLicenseRequest() {
        return request;
    }

    public boolean isExpired() {
        return !expiry.after(new Date());
    }
}
