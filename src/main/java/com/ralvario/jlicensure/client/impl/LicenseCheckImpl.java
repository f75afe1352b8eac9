/*
 * Decides whether a licence request is currently licensed. It looks the request up in the cache
 * the factory creates, and asks a RemoteLicenseSource only when nothing is cached or the cached
 * licence has expired, then caches what comes back. setProperties must come before any check that
 * goes remote, because those properties are what the source connects with. A refusal or network
 * failure counts as unlicensed.
 */
package com.ralvario.jlicensure.client.impl;

import com.ralvario.jlicensure.client.JLicensureFactory;
import com.ralvario.jlicensure.client.LicenseCache;
import com.ralvario.jlicensure.client.LicenseCheck;
import com.ralvario.jlicensure.client.LicenseSource;
import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;

import java.awt.Component;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * <p>
 * Checks the cached <code>License</code> first, and asks a <code>RemoteLicenseSource</code>
 * when none is cached or the cached one has expired.
 * </p>
 */
public class LicenseCheckImpl implements LicenseCheck {
    private Properties props;
    /**
     * Last licence seen by checkLicense. After a failed remote call it still holds the cached
     * licence, which may be expired or null.
     */
    private License license;
    private boolean uiEnabled;
    private Component uiParent;

    public void setProperties(Properties props) {
        this.props = props;
    }

    public boolean checkLicense(LicenseRequest request) throws Exception {
        LicenseCache cache = JLicensureFactory.createLicenseCache();
        license = cache.getCachedLicense(request);
        if (license == null || license.isExpired()) {
            LicenseSource source = new RemoteLicenseSource();
            source.setProperties(props);
            try {
                // Renew is true only when an expired licence was cached. For example, a cached
                // licence expiring at Date(0) sends renew=true.
                license = source.getLicense(request, license != null);
            } catch (IOException e) {
                if (uiEnabled) {
                    JOptionPane.showMessageDialog(uiParent, e.getMessage(), "License", JOptionPane.ERROR_MESSAGE);
                }
                // The failure is not cached, so the next check asks the server again.
                return false;
            }
            cache.setCachedLicense(license);
        }
        // A licence the server sends back already expired is cached, but it still answers false.
        return !license.isExpired();
    }

    public License getLicense() {
        return license;
    }

    public void setUIEnabled(boolean show) {
        uiEnabled = show;
    }

    public boolean isUIEnabled() {
        return uiEnabled;
    }

    public void setUIParent(Component comp) {
        uiParent = comp;
    }
}
