// Stand-in for the IM SDK's com.aliyun.im.common.Error, which no registry serves.
package com.aliyun.im.common;

import androidx.annotation.Keep;

/**
 * A failed call: the service's code and message.
 */
@Keep
public final class Error {
    public int code = 0;
    public String msg = "";

    public Error() {}

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ",msg=" + msg + "}";
    }
}
