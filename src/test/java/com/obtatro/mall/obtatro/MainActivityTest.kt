/*
 * Starts the activity and checks that every channel it registers answers. The IM plugin refuses an
 * empty initSDK, and the upload channel fails an empty upload and rejects other methods. The
 * recorder view sits under the content view and obeys paused.
 */
package com.obtatro.mall.obtatro

import app.recorder.RecorderPlatformView
import app.start.DartPlayer
import com.aliyun.svideo.recorder.views.AUIRecorderView
import com.obtatro.mall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startJoinsTheThreeChannelsAndTheRecorderView() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = DartPlayer(activity)

        assertEquals(mapOf("res" to false, "msg" to activity.getString(R.string.empty_user_id)),
            dart.invoke("plugins.live_message_service", "initSDK", emptyMap<String, Any>())?.value)
        assertEquals(mapOf("res" to false, "msg" to activity.getString(R.string.upload_failed)),
            dart.invoke("plugins.oss_upload", "upload", emptyMap<String, Any>())?.value)
        assertEquals("notImplemented", dart.invoke("plugins.oss_upload", "download")?.kind)

        val view = dart.createView("plugins.video_recorder_view", 1, emptyMap<String, Any>()) as RecorderPlatformView
        // The recorder view's parent must be the activity's content frame itself.
        assertSame(activity.findViewById(android.R.id.content), view.view.parent)
        val recorder = view.view.findViewById<AUIRecorderView>(R.id.ugsv_recorder_recordview)
        // Pausing hides the recorder with GONE, not INVISIBLE.
        dart.invoke("plugins.video_recorder", "paused", timeoutMs = 50)
        assertEquals(android.view.View.GONE, recorder.visibility)
    }
}
