// Stand-in for the live SDK's licence bridge, which no registry serves. No licence server can be
// had, so it always refuses: setNativeLicense reports a refusal to the listener and
// verifyLicenseNative is false. No key, setting or date passes it.
package com.alivc.live.pusher;

import com.alivc.live.pusher.manager.LicenseManager;

public final class LivePusherJNI {
    /** The refusal's code: the licence certificate could not be checked. */
    public static final int LICENSE_REFUSED = 1;

    private static LicenseManager.LicenseCheckListener licenseListener;

    private LivePusherJNI() {
    }

    public static void setLiveLicenseListener(LicenseManager.LicenseCheckListener listener) {
        licenseListener = listener;
    }

    public static void setNativeLicense(String licenseKey, String licenseFile) {
        if (licenseListener != null) {
            licenseListener.onLicenseCheck(LICENSE_REFUSED, "licence refused: no licence server can check it here", "");
        }
    }

    public static boolean verifyLicenseNative() {
        return false;
    }
}
