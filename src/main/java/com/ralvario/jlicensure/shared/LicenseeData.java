package com.ralvario.jlicensure.shared;

import java.util.Properties;

/**
 * <p>
 * The static data of a <code>LicenseRequest</code>: who and what is licensed.
 * </p>
 */
public class LicenseeData extends Properties {
    private static final long serialVersionUID = 1L;
}
