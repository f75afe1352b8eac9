package com.ralvario.jlicensure.shared;

import java.util.Properties;

/**
 * <p>
 * Implemented by objects that take their settings from a <code>Properties</code> table.
 * </p>
 */
public interface PropertiesSettable {

    /**
     * <p>
     * Hands the object its settings.
     * </p>
     * @param props The settings.
     */
    public void setProperties(Properties props);
}
