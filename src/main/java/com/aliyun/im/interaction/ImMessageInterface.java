/*
 * Message API that lists a page of group messages, sends to a group, sends to one user, lists
 * recent messages, and adds or removes message listeners. Each call returns void and takes an
 * ImSdkValueCallback typed to its response class. The nested CppProxy implements every method by
 * passing its stored native handle and the arguments to a matching private native method. destroy
 * releases that native object at most once, and finalize does the same if the proxy is collected
 * first. CppProxy's constructor is private, so Java callers cannot build instances with new.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ImMessageInterface {
    public abstract void listMessage(ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback);
    public abstract void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback);
    public abstract void sendC2cMessage(ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback);
    public abstract void listRecentMessage(ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback);
    public abstract void addMessageListener(ImMessageListener listener);
    public abstract void removeMessageListener(ImMessageListener listener);
    /**
     * In CppProxy this releases the native object, but the other methods keep passing the same
     * nativeRef, so destroy must come after the last call.
     */
    public abstract void destroy();

    @Keep
    private static final class CppProxy extends ImMessageInterface
    {
        /**
         * Handle to the native object; it is fixed at construction and never zero.
         */
        private final long nativeRef;
        /**
         * Guards nativeDestroy so it runs at most once, even if destroy and finalize both reach
         * djinniPrivateDestroy or two threads race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means every later native call receives a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // getAndSet returns the old value atomically, so only the first caller sees false. For
            // example, destroy() then finalize(): the first call gets false and runs
            // nativeDestroy, and the second gets true and skips it.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Acts as a backstop when the proxy is garbage-collected without destroy; the JVM gives no
         * timing guarantee for finalization.
         */
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void listMessage(ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback)
        {
            // Every override follows this pattern: forward this.nativeRef and the unchanged
            // arguments to the private native counterpart, with no Java-side checks.
            listMessageNative(this.nativeRef, req, callback);
        }
        private native void listMessageNative(long _nativeRef, ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback);

        @Override
        public void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback)
        {
            sendGroupMessageNative(this.nativeRef, req, callback);
        }
        private native void sendGroupMessageNative(long _nativeRef, ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback);

        @Override
        public void sendC2cMessage(ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback)
        {
            sendC2cMessageNative(this.nativeRef, req, callback);
        }
        private native void sendC2cMessageNative(long _nativeRef, ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback);

        @Override
        public void listRecentMessage(ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback)
        {
            listRecentMessageNative(this.nativeRef, req, callback);
        }
        private native void listRecentMessageNative(long _nativeRef, ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback);

        @Override
        public void addMessageListener(ImMessageListener listener)
        {
            addMessageListenerNative(this.nativeRef, listener);
        }
        private native void addMessageListenerNative(long _nativeRef, ImMessageListener listener);

        @Override
        public void removeMessageListener(ImMessageListener listener)
        {
            removeMessageListenerNative(this.nativeRef, listener);
        }
        private native void removeMessageListenerNative(long _nativeRef, ImMessageListener listener);

        @Override
        public void destroy()
        {
            // Shares djinniPrivateDestroy with finalize, so an explicit destroy and collection by
            // the garbage collector both go through the same once-only flag.
            djinniPrivateDestroy();
        }
    }
}
