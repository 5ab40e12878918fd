// Stand-in for the short-video SDK's AlivcSdkCore, which no registry serves: registration only
// keeps the application context.
package com.aliyun.svideosdk;

import android.content.Context;

public final class AlivcSdkCore {
    private static Context applicationContext;

    private AlivcSdkCore() {
    }

    public static void register(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isRegistered() {
        return applicationContext != null;
    }
}
