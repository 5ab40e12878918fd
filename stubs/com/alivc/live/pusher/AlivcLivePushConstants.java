// Stand-in for the live SDK's AlivcLivePushConstants, which no registry serves.
package com.alivc.live.pusher;

public final class AlivcLivePushConstants {
    private AlivcLivePushConstants() {
    }

    /** The declaration order is the native side's crash index. */
    public enum CrashType {
        NATIVE_CRASH,
        JAVA_CRASH,
        ANR
    }

    public enum AlivcLiveLicenseCheckResultCode {
        SUCCESS(0),
        CERTIFICATE_MISSING(1),
        CERTIFICATE_INVALID(2),
        LICENSE_EXPIRED(3),
        APP_ID_INVALID(4),
        PACKAGE_NAME_INVALID(5),
        UNKNOWN(-1);

        private final int nativeIndex;

        AlivcLiveLicenseCheckResultCode(int nativeIndex) {
            this.nativeIndex = nativeIndex;
        }

        /** The code for the native side's result; one it doesn't know is UNKNOWN. */
        public static AlivcLiveLicenseCheckResultCode fromNativeIndex(int nativeIndex) {
            for (AlivcLiveLicenseCheckResultCode code : values()) {
                if (code.nativeIndex == nativeIndex) return code;
            }
            return UNKNOWN;
        }
    }
}
