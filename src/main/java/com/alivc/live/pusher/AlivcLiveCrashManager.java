/*
 * Passes crash reports from native code to a Java listener. register stores the listener and then
 * starts the native side with a save directory. Native code calls notifyCrashCallback, which maps
 * the numeric crash type to a CrashType constant and turns the JSON extra into a string map before
 * calling the listener. release clears the listener before tearing down the native side.
 */
package com.alivc.live.pusher;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AlivcLiveCrashManager {
    static {
        AlivcLivePushInstance.loadLibrariesOnce();
    }

    /**
     * Returns null if the text does not parse as a JSON object, so onCrash can receive a null map.
     * A key whose getString throws is skipped, and the remaining keys are still copied.
     */
    private static HashMap<String, String> parseExtras(String extra) {
        JSONObject textExtra;
        try {
            textExtra = new JSONObject(extra);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        HashMap<String, String> textExtraMap = new HashMap<>();
        Iterator<String> keys = textExtra.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value;
            try {
                value = textExtra.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }

            textExtraMap.put(key, value);
        }

        return textExtraMap;
    }

    /**
     * Starts at 0 and is marked for access from native code; nothing in Java reads or writes it.
     */
    @CalledByNative
    private long mHandle = 0;
    public AlivcLiveCrashManager() {
    }

    /**
     * The listener is cleared before nativeDestroy, so a callback that arrives during teardown
     * returns early instead of reaching the old listener.
     */
    public void release() {
        crashListener = null;
        nativeDestroy();
    }

    /**
     * The listener is stored before nativeInit, so any report the native side produces once
     * started already has a target.
     */
    public void register(String saveDir, CrashListener listener) {
        crashListener = listener;
        nativeInit(saveDir);
    }

    private native void nativeInit(String saveDir);

    private native void nativeDestroy();

    private CrashListener crashListener = null;

    @CalledByNative
    private void notifyCrashCallback(int index, String errorMsg, String extra) {
        // With no registered listener the report is dropped, and the extra is never parsed.
        if(null == crashListener){
            return;
        }
        // The native index is used as an ordinal position, so the native numbering must follow
        // CrashType's declaration order; for example, index 0 selects the first declared constant.
        AlivcLivePushConstants.CrashType crashType = AlivcLivePushConstants.CrashType.values()[index];
        HashMap<String, String> map = parseExtras(extra);

        crashListener.onCrash(crashType, errorMsg, map);
    }

    public interface CrashListener {
        void onCrash(AlivcLivePushConstants.CrashType crashType, String errorMsg, HashMap<String, String> extra);
    }
}
