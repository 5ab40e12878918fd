/*
 * Enum singleton that gathers device and app identity fields into one string map, once per
 * process. A null context is ignored, and once the map has entries, later calls change nothing.
 * The unique_id value is a random UUID created when the class loads, so it differs on each run.
 * getInfoMap hands out the live map itself, which stays empty until collectDeviceInfo succeeds.
 */
package com.alivc.live.pusher.manager;

import android.content.Context;
import android.os.Build;

import com.alivc.live.utils.AppInfoUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * 设备信息管理器
 * 负责收集和管理设备信息
 */
public enum DeviceInfoManager {
    INSTANCE;

    private static final String uniqueId = UUID.randomUUID().toString();

    private final HashMap<String, String> infoMap = new HashMap<>();

    /**
     * Joins the version name and code with a comma, for example "1.2.0,120".
     */
    private static String buildAppVersion(Context context) {
        return AppInfoUtils.getVersionName(context) + ","
                + AppInfoUtils.getVersionCode(context);
    }

    public HashMap<String, String> getInfoMap() {
        return infoMap;
    }

    public void collectDeviceInfo(Context context) {

        if(null == context){
            return;
        }

        // A non-empty map means collection already ran, so repeated calls are no-ops and the first
        // context's values are kept.
        if (!infoMap.isEmpty()) {
            return;
        }
        // 添加唯一ID
        infoMap.put("unique_id", uniqueId);
        // 设备唯一标识
        infoMap.put("device_id", com.alivc.live.pusher.logreport.core.DeviceIdUtils.getDeviceId(context));
        // 应用ID
        infoMap.put("app_id", AppInfoUtils.getAppId(context));
        // 应用名称
        infoMap.put("app_n", AppInfoUtils.getAppName(context));
        // 应用版本号
        infoMap.put("app_v", buildAppVersion(context));
        // 操作系统
        infoMap.put("osn", "Android");
        // 操作系统版本号
        infoMap.put("osv", Build.VERSION.RELEASE);
        // 设备品牌
        infoMap.put("brand", Build.BRAND);
        // 设备型号
        infoMap.put("den", Build.MODEL);
        // 环境信息
        infoMap.put("envir", AppInfoUtils.getEnvironment(context));

    }

}
