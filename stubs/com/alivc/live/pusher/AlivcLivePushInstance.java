// Stand-in for the live SDK's AlivcLivePushInstance, which no registry serves: loads the native
// library stand-in (stubs/native, built by the build) once.
package com.alivc.live.pusher;

public final class AlivcLivePushInstance {
    private static boolean loaded;

    private AlivcLivePushInstance() {
    }

    public static synchronized void loadLibrariesOnce() {
        if (!loaded) {
            System.loadLibrary("live_pusher_stub");
            loaded = true;
        }
    }
}
