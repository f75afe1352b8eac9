package com.ralvario.jlicensure.client;

import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.LicenseRequestData;
import com.ralvario.jlicensure.shared.LicenseeData;
import com.ralvario.jlicensure.shared.PropertiesSettable;

import java.util.Properties;

/**
 * <p>
 * Exposes functionality for building <code>LicenseRequest</code> objects
 * from static data (<code>LicenseeData</code>) and dynamic data
 * (<code>LicenseRequestData</code>).
 * </p>
 * 
 */
public interface LicenseRequestBuilder extends PropertiesSettable {
    
    /**
     * <p>
     * Adds information that is specific to the host.
     * </p>
     */
    public void addHostUnique(); 
    
    
    /**
     * <p>
     * Adds arbitrary data to the request.
     * </p>
     *
     * @param data The data to add.
     */
    public void addArbitrary(byte[] data);
    
    /**
     * <p>
     * Converts the LicenseeData object into a LicenseRequest. 
     * </p> 
     * @param licenseeData The LicenseeData object to encode.
     * @return The constructed LicenseRequest.
     */
    public LicenseRequest toLicenseRequest(LicenseeData licenseeData);
    
    /**
     * <p>
     * Converts the LicenseeData and LicenseRequestData objects
     * into a LicenseRequest.
     * </p>
     * 
     * @param licenseeData The LicenseeData object to encode.
     * @param dynData The dynamic data of the request. 
     * @return The constructed LicenseRequest
     */
    public LicenseRequest toLicenseRequest(LicenseeData licenseeData, LicenseRequestData dynData);
    
    
    /**
     * <p>
     * Creates a LicenseeData object from the given properties.
     * </p>
     * @param kvp The initial properties.
     * @return A LicenseeData object.
     */
    public LicenseeData newLicenseeData(Properties kvp);
    
    
    /**
     * <p>
     * Creates a blank LicenseeData object.
     * </p>
     * @return An empty LicenseeData object that needs to be populated.
     */
    public LicenseeData newLicenseeData();
    
    /**
     * <p>
     * Creates a LicenseRequestData object from the given properties.
     * </p>
     * @param kvp The initial properties.
     * @return A LicenseRequestData object.
     */
    public LicenseRequestData newRequestData(Properties kvp);
    
    
    /**
     * <p>
     * Creates a blank LicenseRequestData object.
     * </p>
     * @return An empty LicenseRequestData object that needs to be populated.
     */
    public LicenseRequestData newRequestData();
}
