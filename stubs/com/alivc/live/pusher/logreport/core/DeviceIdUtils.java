// Stand-in for the live SDK's DeviceIdUtils, which no registry serves: an id made once and kept
// in the app's settings, so it stays the same for the install.
package com.alivc.live.pusher.logreport.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences settings = context.getSharedPreferences("alivc_live_device", Context.MODE_PRIVATE);
        String id = settings.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            settings.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
