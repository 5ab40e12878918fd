package app.helpers

import android.text.TextUtils
import com.aliyun.im.interaction.ImMessage

object MessageMapper {
    
    /**
     * senderInfo is a nested map with keys userID and userExtension.
     */
    fun toMap(message: ImMessage): MutableMap<Any, Any> {
        val map = HashMap<Any, Any>()
        val groupId = message.groupId
        map["groupId"] = groupId
        val messageId = message.messageId
        map["messageId"] = messageId
        val data = message.data
        map["data"] = data
        val sender = mapOf(
            "userID" to message.sender.userId,
            "userExtension" to message.sender.userExtension
        )
        map["senderInfo"] = sender
        return map
    }

    fun buildResult(
        res: Boolean,
        msg: String? = null,
        data: Map<*, *>? = null
    ): MutableMap<Any, Any> {
        val map1 = HashMap<Any, Any>()
        map1["res"] = res
        // msg is left out when null or empty, so callers never see an empty msg key.
        if (!TextUtils.isEmpty(msg)) {
            map1["msg"] = msg ?: ""
        }
        // The data key is present only when data is non-null.
        if (data != null) {
            map1["data"] = data
        }
        return map1
    }
}
