package com.ralvario.jlicensure.shared;

import java.util.Properties;

/**
 * <p>
 * Creates objects by class name, handing <code>PropertiesSettable</code> ones their properties.
 * </p>
 */
public class ObjectFactory {

    public static Object createObject(String className, Properties props) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        Object obj = Class.forName(className).newInstance();
        if (obj instanceof PropertiesSettable) {
            ((PropertiesSettable)obj).setProperties(props);
        }
        return obj;
    }
}
