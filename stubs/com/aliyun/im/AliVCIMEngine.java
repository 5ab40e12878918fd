// Stand-in for the IM SDK's engine, com.aliyun.im.AliVCIMEngine, which no registry serves. No IM
// server can be had here, so an in-memory IM service stands behind it: the session lives here,
// the groups in ImGroupManager and the messages in ImMessageManager, for the life of the process.
package com.aliyun.im;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImAuth;
import com.aliyun.im.interaction.ImGroupInterface;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImMessageInterface;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkListener;
import com.aliyun.im.interaction.ImToken;
import com.aliyun.im.interaction.ImTokenCallback;
import com.aliyun.im.interaction.ImUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AliVCIMEngine {
    public static final int ERROR_NOT_INITIALISED = 1001;
    public static final int ERROR_NOT_LOGGED_IN = 1002;
    public static final int ERROR_INVALID_PARAMETER = 1003;
    public static final int ERROR_TOKEN = 1004;
    public static final int ERROR_GROUP_NOT_FOUND = 1005;
    public static final int ERROR_NOT_A_MEMBER = 1006;
    public static final int ERROR_MUTED = 1007;

    private static final AliVCIMEngine INSTANCE = new AliVCIMEngine();

    private final List<ImSdkListener> sdkListeners = new CopyOnWriteArrayList<>();
    private ImSdkConfig config;
    private volatile ImUser user;
    private ImGroupManager groupManager;
    private ImMessageManager messageManager;

    private AliVCIMEngine() {
    }

    public static AliVCIMEngine instance() {
        return INSTANCE;
    }

    public synchronized int init(Context context, ImSdkConfig config) {
        this.config = config;
        if (groupManager == null) {
            groupManager = new ImGroupManager(this);
            messageManager = new ImMessageManager(this, groupManager);
        }
        return 0;
    }

    public synchronized void unInit() {
        user = null;
        config = null;
        groupManager = null;
        messageManager = null;
        sdkListeners.clear();
    }

    public void addSdkListener(ImSdkListener listener) {
        if (!sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public ImGroupInterface getGroupManager() {
        return groupManager;
    }

    public ImMessageInterface getMessageManager() {
        return messageManager;
    }

    public boolean isLogin() {
        return user != null;
    }

    /**
     * A token whose expiry (Unix seconds) has passed is renewed first: each SDK listener gets
     * onTokenExpired, and the first answer completes or fails the login.
     */
    public void login(ImLoginReq req, ImSdkCallback callback) {
        if (config == null) {
            callback.onFailure(new Error(ERROR_NOT_INITIALISED, "the IM engine is not initialised"));
            return;
        }
        ImUser loginUser = req.user;
        ImAuth auth = req.userAuth;
        if (loginUser == null || TextUtils.isEmpty(loginUser.userId)) {
            callback.onFailure(new Error(ERROR_INVALID_PARAMETER, "userId is empty"));
        } else if (auth == null || TextUtils.isEmpty(auth.token)) {
            callback.onFailure(new Error(ERROR_TOKEN, "the auth has no token"));
        } else if (isValid(auth)) {
            user = loginUser;
            callback.onSuccess();
        } else if (sdkListeners.isEmpty()) {
            callback.onFailure(new Error(ERROR_TOKEN, "the token has expired"));
        } else {
            AtomicBoolean answered = new AtomicBoolean(false);
            ImTokenCallback renewal = new ImTokenCallback() {
                @Override
                public void onSuccess(ImToken token) {
                    if (answered.getAndSet(true)) return;
                    if (token != null && isValid(token.getAuth())) {
                        user = loginUser;
                        callback.onSuccess();
                    } else {
                        callback.onFailure(new Error(ERROR_TOKEN, "the renewed token is missing or has expired"));
                    }
                }

                @Override
                public void onError(Error error) {
                    if (answered.getAndSet(true)) return;
                    callback.onFailure(error != null ? error : new Error(ERROR_TOKEN, "the token renewal failed"));
                }
            };
            for (ImSdkListener listener : sdkListeners) {
                listener.onTokenExpired(renewal);
            }
        }
    }

    public void logout(ImSdkCallback callback) {
        if (user == null) {
            callback.onFailure(sessionError());
            return;
        }
        user = null;
        callback.onSuccess();
    }

    /**
     * Only a non-empty token and an expiry later than the device clock are checked, so any token
     * text passes; the real IM service has its server check the token itself.
     */
    private static boolean isValid(ImAuth auth) {
        return auth != null && !TextUtils.isEmpty(auth.token) && auth.timestamp > System.currentTimeMillis() / 1000;
    }

    ImUser user() {
        return user;
    }

    /** The failure for a call that needs a session, or null while somebody is logged in. */
    Error sessionError() {
        return user == null ? new Error(ERROR_NOT_LOGGED_IN, "nobody is logged in") : null;
    }
}
