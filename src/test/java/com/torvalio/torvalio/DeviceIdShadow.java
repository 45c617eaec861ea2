package com.torvalio.torvalio;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Robolectric's Settings.Secure has no ANDROID_ID, which every device has: this one answers a
 * fixed test device id (registered in robolectric.properties).
 */
@Implements(Settings.Secure.class)
public class DeviceIdShadow extends ShadowSettings.ShadowSecure {
    public static final String DEVICE_ID = "robolectric-device";

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        return Settings.Secure.ANDROID_ID.equals(name) ? DEVICE_ID : getStringForUser(cr, name, 0);
    }
}
