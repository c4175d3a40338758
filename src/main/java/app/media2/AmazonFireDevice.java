/*
 * Works out once, when the class loads, whether the device is an Amazon Fire TV, and keeps the
 * answer in a constant flag.
 */
package app.media2;

import app.device.DeviceCheck;

import android.os.Build;

public abstract class AmazonFireDevice implements DeviceCheck {
    public static final boolean isAmazonFireTv;

    static {
        boolean detected;
        // The manufacturer must be Amazon and the model exactly AFTM or AFTB. Any other model or
        // maker gives false.
        if ("Amazon".equals(Build.MANUFACTURER)) {
            String model = Build.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                detected = true;
            } else {
                detected = false;
            }
        } else {
            detected = false;
        }

        isAmazonFireTv = detected;
    }
}
