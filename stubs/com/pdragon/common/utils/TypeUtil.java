/* Stand-in for the mediation host's type conversions. */
package com.pdragon.common.utils;

public class TypeUtil {
    public static String objectToString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static float stringToFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }
}
