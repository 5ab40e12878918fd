/*
 * Turns IM messages and call outcomes into plain key-value maps: toMap copies a message's group,
 * id, payload and sender, and buildResult wraps a success flag with optional text and data.
 */
package app.helpers

import android.text.TextUtils
import com.aliyun.im.interaction.ImMessage

object MessageMapper {
    
    fun toMap(message: ImMessage): MutableMap<Any, Any> {
        val map = HashMap<Any, Any>()
        map["groupId"] = message.groupId
        map["messageId"] = message.messageId
        map["data"] = message.data
        map["senderInfo"] = mapOf(
            "userID" to message.sender.userId,
            "userExtension" to message.sender.userExtension
        )
        return map
    }

    fun buildResult(
        res: Boolean,
        msg: String? = null,
        data: Map<*, *>? = null
    ): MutableMap<Any, Any> {
        val map = HashMap<Any, Any>()
        map["res"] = res
        // A null or empty msg is left out, so the map never carries an empty msg key.
        if (!TextUtils.isEmpty(msg)) {
            map["msg"] = msg ?: ""
        }
        if (data != null) {
            map["data"] = data
        }
        return map
    }
}
