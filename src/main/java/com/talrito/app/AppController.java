package com.talrito.app;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity for the session check in Constants.checkUserLogin.
 */
public class AppController {

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceUdid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
