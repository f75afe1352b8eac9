package com.ralvario.jlicensure.client;

import com.ralvario.jlicensure.shared.License;
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.PropertiesSettable;

import java.awt.Component;

/**
 * <p>
 * Checks the <code>License</code> for a given LicenseRequest. To initiate a
 * license check, instantiate a <code>LicenseCheck</code> and 
 * call <code>checkLicense(LicenseRequest)</code>
 * </p>
 */
public interface LicenseCheck extends PropertiesSettable {

	
   	/**
	 * <p>
	 * Checks whether the license for a given LicenseRequest is valid.
	 * </p>
	 *
	 * @param request The LicenseRequest in question.
	 * @return True if the check passed, false otherwise.  
	 * @throws Exception If the license could not be checked.
	 */
	public boolean checkLicense(LicenseRequest request) throws Exception;
	
	
	/** 
	 * <p>
	 * Returns the current License object.
	 * </p>
	 *
	 * @return The current License.
	 */
	public License getLicense();
   
    /**
     * <p>
     * Enables or disables the showing of dialogs during the license check.
     * </p>
     * @param show	A true / false on showing dialogs.
     */
    public void setUIEnabled(boolean show);
    
    /**
     * <p>
     * Returns true if the LicenseCheck has been made to show dialogs, false otherwise.
     * </p>
     * @return True if LicenseCheck is set to show dialogs.
     */
    public boolean isUIEnabled();
    
    /**
     * <p>
     * Sets the parent component of the dialogs.
     * </p>
     * @param comp The parent component.
     */
    public void setUIParent(Component comp);
}
