/*
 * Static license state for the push SDK. registerLicense installs a native callback, hands the
 * license to the native layer and marks the manager initialized. verifyLicense refuses to check
 * until that has happened. Each native check result is logged, forwarded to the optional base
 * listener as a mapped result code, and stored as the last result. getLastResult reports "License
 * not set!" with code -1 until a callback arrives.
 */
package com.alivc.live.pusher.manager;

import com.alivc.live.pusher.AlivcLiveBaseListener;
import com.alivc.live.pusher.AlivcLivePushConstants;
import com.alivc.live.pusher.AlivcLivePushInstance;
import com.alivc.live.pusher.LivePusherJNI;

import org.webrtc.utils.AlivcLog;

public class LicenseManager {
    public static class LicenseResult{
        public final int resultCode;
        public final String message;
        public final String extra;

        /**
         * The default state reported before any check has run, or after verifyLicense is called
         * too early.
         */
        public LicenseResult() {
            this.resultCode = -1;
            this.message = "License not set!";
            this.extra = "";
        }
        public LicenseResult(int resultCode, String message, String extra) {
            this.resultCode = resultCode;
            this.message = message;
            this.extra = extra;
        }
    }

    static {
        AlivcLivePushInstance.loadLibrariesOnce();
    }
    private volatile static boolean initialized = false;
    private LicenseManager() {
    }

    // 全局状态
    private static AlivcLiveBaseListener baseListener = null;
    /**
     * Replaced, never mutated, so a caller holding an old LicenseResult keeps a consistent
     * snapshot.
     */
    private static LicenseResult lastResult = new LicenseResult();
    public static void setBaseListener(AlivcLiveBaseListener listener){
        baseListener = listener;
    }
    public static LicenseResult getLastResult(){
        return lastResult;
    }

    /**
     * 许可证校验回调接口
     */
    public interface LicenseCheckListener {
        void onLicenseCheck(int resultCode, String msg, String extra);
    }

    /**
     * 输出License失败提示信息
     */
    public static String getLicenseNotice() {
        String noticeText = "";
        noticeText += "+ ----------------------------------------------------------------------------------------------\n";
        noticeText += "| --------------------------------------license is invalid!!!-----------------------------------\n";
        noticeText += "| -----------------------------------------\u53c2\u8003\u6587\u6863(\u4e2d\u6587)-----------------------------------------\n";
        noticeText += "| https://help.docs.example/zh/live/developer-reference/integrate-a-push-sdk-license\n";
        noticeText += "| https://help.docs.example/document_detail/2391301.html\n";
        noticeText += "| ----------------------------------------Refer Document(en)------------------------------------\n";
        noticeText += "| https://www.cloud-docs.example/help/en/live/developer-reference/integrate-a-push-sdk-license\n";
        noticeText += "+ ----------------------------------------------------------------------------------------------";

        return noticeText;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 注册推流License校验监听器
     */
    public static void registerLicense() {
        // The listener is installed before setNativeLicense, so a check result reported from that
        // call already has somewhere to go.
        LivePusherJNI.setLiveLicenseListener(
                (result, msg, extra) -> {
                    // A result of 0 counts as success; any other value is logged as an error
                    // together with the notice banner.
                    if (result == 0) {
                        AlivcLog.i("AlivcLiveLicenseManager", "onLicenceCheck: " + "result=" + result + ", msg=" + msg);
                    } else {
                        AlivcLog.e("AlivcLiveLicenseManager", "onLicenceCheck: " + "result=" + result + ", msg=" + msg);
                        AlivcLog.e("AlivcLiveLicenseManager", getLicenseNotice());
                    }

                    // The base listener is told before lastResult is replaced, so getLastResult
                    // called inside that callback still returns the previous result.
                    if(null != baseListener){
                        baseListener.onLicenceCheck(
                                AlivcLivePushConstants.AlivcLiveLicenseCheckResultCode.fromNativeIndex(result),
                                msg);
                    }

                    synchronized (LicenseManager.class){
                        lastResult = new LicenseResult(result, msg, extra);
                    }
                });

        // 注册License证书到SDK
        LivePusherJNI.setNativeLicense("", "");

        // 标记SDK已初始化
        initialized = true;
    }

    /**
     * 验证License证书合法性
     */
    public static boolean verifyLicense() {
        boolean result = false;
        // Calling this before registerLicense resets lastResult to the "not set" default and fails
        // without touching native code.
        if(!initialized){
            AlivcLog.e("AlivcLiveLicenseManager", "verifyLicense failed! " +
                    "Please call AlivcLiveBase.registerSDK() first!" +
                    "");

            lastResult = new LicenseResult();

            return false;
        }
        result = LivePusherJNI.verifyLicenseNative();

        if(result){
            AlivcLog.i("AlivcLiveLicenseManager", "verifyLicense true!");
        }else {
            AlivcLog.e("AlivcLiveLicenseManager", "verifyLicense failed!");
            AlivcLog.e("AlivcLiveLicenseManager", getLicenseNotice());
        }
        return result;
    }
}
