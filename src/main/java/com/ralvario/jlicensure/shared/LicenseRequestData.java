package com.ralvario.jlicensure.shared;

import java.util.Properties;

/**
 * <p>
 * The dynamic data of a <code>LicenseRequest</code>, which may change with each request.
 * </p>
 */
public class LicenseRequestData extends Properties {
    private static final long serialVersionUID = 1L;
}
