/*
 * Keeps one static property table, filled from a classpath resource when the class loads and
 * changeable through setProperty, and each create method builds a fixed implementation class by
 * name through ObjectFactory, handing it this same table. Because the table is passed at creation,
 * setProperty calls belong before the create call they are meant to affect.
 */
package com.ralvario.jlicensure.client;

import com.ralvario.jlicensure.shared.Decoder;
import com.ralvario.jlicensure.shared.Encoder;
import com.ralvario.jlicensure.shared.ObjectFactory;

import java.util.Properties;

/**
 * <p>
 * <code>JLicensureFactory</code> creates the client side components through
 * <code>ObjectFactory</code>, passing the properties loaded from
 * <code>JLicensureFactory.properties</code> and those set via
 * <code>setProperty</code>.
 * </p>
 * 
 */
public class JLicensureFactory {
    /**
     * Shared JVM-wide by every caller and every object this factory creates, so a change made by
     * one caller reaches later creations made by any other.
     */
    private static final Properties PROPS = new Properties();

    static {
        try {
            // If the resource is absent, getResourceAsStream returns null and load throws a
            // NullPointerException; the catch only prints it, so the class still loads with an
            // empty table that setProperty can fill.
            PROPS.load(JLicensureFactory.class.getClassLoader().getResourceAsStream("com/ralvario/jlicensure/client/JLicensureFactory.properties"));
        } catch (Exception e) { 
            e.printStackTrace();
        }
    }
    
    
    /**
     * Adds the key or replaces its earlier value, including one loaded from the resource file.
     */
    public static void setProperty(String key, String value)
    {
    	PROPS.setProperty(key, value);	
    }
    
    public static String getProperty(String key)
    {
    	// Returns null when the key is neither in the resource file nor set.
    	return PROPS.getProperty(key);	
    }


    public static LicenseRequestBuilder createLicenseRequestBuilder() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // The cast throws ClassCastException if the named class does not implement the interface,
        // and class lookup or instantiation failures propagate as the declared exceptions.
        return ((LicenseRequestBuilder)ObjectFactory.createObject("com.ralvario.jlicensure.client.impl.LicenseRequestBuilderImpl", PROPS));    
    }

    public static LicenseCheck createLicenseCheck() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return ((LicenseCheck)ObjectFactory.createObject("com.ralvario.jlicensure.client.impl.LicenseCheckImpl", PROPS));    
    }

    public static LicenseCache createLicenseCache() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return ((LicenseCache)ObjectFactory.createObject("com.ralvario.jlicensure.client.impl.PreferencesCache", PROPS));    
    }
	
    public static Decoder createDecoder() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return ((Decoder)ObjectFactory.createObject("com.ralvario.jlicensure.shared.impl.HttpDecoder", PROPS));
    }

    public static Encoder createEncoder() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return ((Encoder)ObjectFactory.createObject("com.ralvario.jlicensure.shared.impl.HttpEncoder", PROPS));
    }


}
