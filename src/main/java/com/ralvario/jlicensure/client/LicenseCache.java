package com.ralvario.jlicensure.client;

import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.PropertiesSettable;

import java.io.IOException;

/**
 * <p>
 * Caches <code>License</code>s on the client side.
 * </p>
 * 
 */
public interface LicenseCache extends PropertiesSettable {
	
    /**
     * <p>
     * Retrieves a cached <code>License</code> object for a given 
     * <code>LicenseRequest</code>.
     * </p>
     * 
     * @param req A LicenseRequest object.
     * @return The cached License object.
     * @throws IOException If there is a problem retrieving the cached License.
     */
    public License getCachedLicense(LicenseRequest req) throws IOException;
    
    /**
     * <p>
     * Adds a License to the cache.
     * </p> 
     * @param lic A License object.
     * @throws IOException If there is a problem storing the License in the cache.
     */
    public void setCachedLicense(License lic) throws IOException;
    
   
    /**
     * <p>
     * Imports a <code>License</code> and stores it to the cache.
     * </p>
     * @param url The location of the license to import.
     * @return The imported License object.
     * @throws IOException If there is a problem importing the License.
     */
    public License importLicense(String url) throws IOException;
    
}
