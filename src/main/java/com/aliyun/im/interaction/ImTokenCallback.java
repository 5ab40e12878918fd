/*
 * Callback with onSuccess, which receives an ImToken, and onError, which receives an Error. The
 * nested CppProxy implements it by forwarding each call and its stored native handle to a private
 * native method, so a native object can be handed to Java code as an ImTokenCallback. Release
 * works as in ImMessageInterface's proxy, with an atomic once-only flag, but there is no destroy
 * method here. The native side is freed only by calling the public djinniPrivateDestroy or by
 * finalize.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface ImTokenCallback {
    void onSuccess(ImToken token);
    /**
     * The fully qualified name is needed because java.lang.Error is imported automatically, and a
     * plain Error would resolve to it.
     */
    void onError(com.aliyun.im.common.Error error);

    @Keep
    final class CppProxy implements ImTokenCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // Only the first caller flips the flag from false, so nativeDestroy runs once even
            // when finalize follows an explicit release.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ImToken token)
        {
            // Forwards to the native side with no Java-side check of the destroyed flag.
            onSuccessNative(this.nativeRef, token);
        }
        private native void onSuccessNative(long _nativeRef, ImToken token);

        @Override
        public void onError(com.aliyun.im.common.Error error)
        {
            onErrorNative(this.nativeRef, error);
        }
        private native void onErrorNative(long _nativeRef, com.aliyun.im.common.Error error);
    }
}
