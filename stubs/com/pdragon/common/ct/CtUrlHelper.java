/* Stand-in for the mediation host's resource lookup: the id of a resource in com.pdragon.common.R, 0 when there is none. */
package com.pdragon.common.ct;

public class CtUrlHelper {
    public static int getIdByName(String type, String name) {
        try {
            return Class.forName("com.pdragon.common.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
