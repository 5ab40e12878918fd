/*
 * Two paths share one executor: calls the platform sends to Dart all go through the handler set in
 * init, while invoke pushes a call the other way and pumps the main looper until its Result fills
 * reply. fromJson and toJson turn script text into channel values and back.
 */
package app.start

import android.os.Looper
import com.obtatro.mall.obtatro.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * Plays the Dart side against a running MainActivity through the Flutter host stand-in: calls a
 * method on a channel and waits for its reply, creates views, and answers (by method name) and
 * records every call that reaches Dart.
 */
class DartPlayer(activity: MainActivity, private val onCall: (String, MethodCall) -> Unit = { _, _ -> }) {
    /** A channel reply: kind is success, error or notImplemented. */
    data class Reply(val kind: String, val value: Any?)

    // setDartHandler in init overwrites the executor's single handler, so only the last DartPlayer
    // built on an activity receives calls.
    private val dart = activity.flutterEngine.dartExecutor
    val calls = mutableListOf<Pair<String, MethodCall>>()
    val answers = mutableMapOf<String, Any?>()

    init {
        dart.setDartHandler { channel, call, reply ->
            calls.add(channel to call)
            onCall(channel, call)
            // containsKey tells a stored null answer, which replies success(null), from a missing
            // one, which replies notImplemented; reply is null for calls sent without a callback.
            if (answers.containsKey(call.method)) reply?.success(answers[call.method]) else reply?.notImplemented()
        }
    }

    /** Calls the platform and runs the main looper until the reply comes, or null after timeoutMs. */
    fun invoke(channel: String, method: String, arguments: Any? = null, timeoutMs: Long = 10_000): Reply? {
        var reply: Reply? = null
        dart.invokeMethod(channel, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = Reply("success", result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                reply = Reply("error", "$errorCode: $errorMessage")
            }
            override fun notImplemented() { reply = Reply("notImplemented", null) }
        })
        val deadline = System.currentTimeMillis() + timeoutMs
        // Idling runs what was posted to the main looper; a reply given synchronously ends the
        // loop before the first pass, and the 5 ms sleep waits on replies from other threads.
        while (reply == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (reply == null) Thread.sleep(5)
        }
        return reply
    }

    fun createView(viewType: String, id: Int, arguments: Any?): PlatformView = dart.createView(viewType, id, arguments)

    fun disposeView(id: Int) = dart.disposeView(id)

    /** The calls that reached Dart with this method name. */
    fun received(method: String) = calls.filter { it.second.method == method }.map { it.second }

    companion object {
        /** JSON text to the values a channel carries: maps, lists, strings, numbers, booleans, null. */
        fun fromJson(text: String): Any? = plain(JSONArray("[$text]").get(0))

        private fun plain(value: Any?): Any? = when (value) {
            is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
            is JSONArray -> ArrayList((0 until value.length()).map { plain(value.get(it)) })
            JSONObject.NULL -> null
            else -> value
        }

        /**
         * wrap returns a String unchanged, so it is quoted here to stay JSON; a null from wrap
         * prints as null.
         */
        fun toJson(value: Any?): String = JSONObject.wrap(value)?.let { if (it is String) JSONObject.quote(it) else it.toString() } ?: "null"
    }
}
