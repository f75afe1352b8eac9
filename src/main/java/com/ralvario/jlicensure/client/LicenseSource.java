package com.ralvario.jlicensure.client;

import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.PropertiesSettable;

import java.io.IOException;

/**
 * <p>
 * Defines ways of retrieving a <code>License</code> given a valid
 * <code>LicenseRequest</code>.
 * </p>
 */
public interface LicenseSource extends PropertiesSettable {
	
   	/**
	 * <p>
	 * Retrieves a <code>License</code> object given a <code>LicenseRequest</code>.
	 * </p>
	 *
	 * @param request The LicenseRequest in question.
	 * @return The License object.
	 * @throws IOException If the License could not be retrieved.
	 */
	public License getLicense(LicenseRequest request) throws IOException;
    
    /**
     * <p>
     * Retrieves a <code>License</code> object given a <code>LicenseRequest</code>.
     * </p>
     * @param request The LicenseRequest in question.
     * @param renew Whether the <code>License</code> is to be renewed.
     * @return The License object.
     * 
	 * @throws IOException If the License could not be retrieved. 
     */
    public License getLicense(LicenseRequest request, boolean renew) throws IOException;

   
}
