/*
 * Reads the Build fields and ignores the context, and the prefix check ignores case: with maker
 * "Acme", the model "acme X1" is returned as it is, while "X1" becomes "Acme X1".
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The maker and model, e.g. "Google Pixel 7"; the model alone when it already names the maker. */
    public static String getDeviceName(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
