/*
 * Configuration for initializing the SDK: a device id, an app id, an app sign, a log level and a
 * source string. The five-argument constructor fills them, the getters return them as stored, and
 * toString prints every field.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 用于初始化SDK的配置
 */
@Keep
public final class ImSdkConfig {
    /**
     * The string fields default to empty, but the constructor stores null as passed, so getters
     * can return null.
     */
    public String deviceId = "";
    public String appId = "";
    public String appSign = "";
    /**
     * Defaults to DEBUG, and a null logLevel in the constructor keeps DEBUG rather than storing
     * null.
     */
    public ImLogLevel logLevel = ImLogLevel.DEBUG;
    public String source = "";

    public ImSdkConfig() {}

    public ImSdkConfig(String deviceId, String appId, String appSign, ImLogLevel logLevel, String source) {
        this.deviceId = deviceId;
        this.appId = appId;
        this.appSign = appSign;
        if (logLevel != null) {
            this.logLevel = logLevel;
        }
        this.source = source;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppSign() {
        return this.appSign;
    }

    public ImLogLevel getLogLevel() {
        return this.logLevel;
    }

    public String getSource() {
        return this.source;
    }

    @Override
    public String toString() {
        return "ImSdkConfig{" +
                "deviceId=" + deviceId + "," +
                "appId=" + appId + "," +
                "appSign=" + appSign + "," +
                "logLevel=" + logLevel + "," +
                "source=" + source +
                "}";
    }
}
