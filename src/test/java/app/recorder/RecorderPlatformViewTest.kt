/*
 * Exercises the recorder platform view under Robolectric through the Dart channels and its
 * on-screen buttons. It covers setup at creation, pause, resume and remove from Dart, record and
 * back, the album picker with its image engine, the Thai permission popup, and the loading dialog
 * of the resource copy. Private state such as loadTask and popupWindow is read by reflection.
 * AsyncTask executors are swapped so each test decides when background work runs.
 */
package app.recorder

import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.start.DartPlayer
import com.aliyun.aio.avbaseui.widget.AVLoadingDialog
import com.aliyun.svideo.recorder.RecorderConfig
import com.aliyun.svideo.recorder.views.AUIRecorderView
import com.aliyun.svideosdk.AlivcSdkCore
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.obtatro.mall.R
import com.obtatro.mall.obtatro.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecorderPlatformViewTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartPlayer(activity)

    private fun createView(id: Int = 1) =
        dart.createView("plugins.video_recorder_view", id, emptyMap<String, Any>()) as RecorderPlatformView

    private fun recorderOf(view: RecorderPlatformView) = view.view.findViewById<AUIRecorderView>(R.id.ugsv_recorder_recordview)

    private fun click(view: RecorderPlatformView, text: String) {
        // The recorder's first child is taken as the button bar, and buttons are found by their
        // label text, so a changed label breaks these tests.
        val bar = recorderOf(view).getChildAt(0) as ViewGroup
        (0 until bar.childCount).map { bar.getChildAt(it) as Button }.first { it.text == text }.performClick()
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun recorderCall(method: String) = dart.invoke("plugins.video_recorder", method, timeoutMs = 20)

    /**
     * Reads a private field declared on RecorderPlatformView. The cast to T is unchecked, so a
     * wrong type fails only where the value is used.
     */
    private fun <T> field(target: Any, name: String): T =
        RecorderPlatformView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(target) as T

    @Test
    fun creatingTheViewConfiguresTheRecorderAndShowsIt() {
        val view = createView()
        assertTrue(AlivcSdkCore.isRegistered())
        val media = recorderOf(view).recorder.mediaInfo
        assertEquals(listOf(720, 1280, 30, 0), listOf(media.videoWidth, media.videoHeight, media.fps, media.videoBitrate))
        assertEquals(View.VISIBLE, recorderOf(view).visibility)

        // RecorderConfig is a process-wide singleton that is read when a view is created. The
        // finally block puts back -1 so later tests see the default again.
        RecorderConfig.getInstance().bitRate = 4000
        try {
            assertEquals(4000, recorderOf(createView(2)).recorder.mediaInfo.videoBitrate)
        } finally {
            RecorderConfig.getInstance().bitRate = -1
        }
    }

    @Test
    fun dartPausesResumesAndRemovesTheRecorder() {
        val held = mutableListOf<Runnable>()
        // Copy tasks are held instead of run, so the view's resource copy stays pending and can be
        // seen cancelled on remove.
        ShadowPausedAsyncTask.overrideExecutor { held.add(it) }
        val view = createView()
        recorderCall("paused")
        assertEquals(View.GONE, recorderOf(view).visibility)
        recorderCall("resumed")
        assertEquals(View.VISIBLE, recorderOf(view).visibility)

        // The clock moves past 700 ms before loadTask is read. The held task must then be
        // cancelled and the field cleared by remove.
        idle(700)
        val task = field<AsyncTask<*, *, *>>(view, "loadTask")
        recorderCall("remove")
        assertTrue(recorderOf(view).recorder.isReleased)
        assertTrue(task.isCancelled)
        assertNull(field<AsyncTask<*, *, *>?>(view, "loadTask"))
    }

    @Test
    fun aRecordingSendsItsPathAndBackDeletesIt() {
        val view = createView()
        // One Record then Stop gives exactly one record_result, carrying the path of a file that
        // exists.
        click(view, "Record")
        click(view, "Stop")
        val path = dart.received("record_result").single().arguments as String
        assertTrue(File(path).exists())

        // Back deletes that recording and tells Dart once through record_close.
        click(view, "Back")
        assertFalse(File(path).exists())
        assertEquals(1, dart.received("record_close").size)
    }

    @Test
    fun albumOpensTheVideoPickerAndSendsThePickedPath() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        click(createView(), "Album")
        // The click starts the picker's activity and leaves its configuration in the
        // SelectorProviders singleton, read back here: video only, single choice.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectMimeType.ofVideo(), config.chooseMode)
        assertEquals(SelectModeConfig.SINGLE, config.selectionMode)
        val thumbnail = File(activity.filesDir, "thumb.png")
        // A real 2x2 PNG file sends the engine down its file branch, so the view ends up with a
        // drawable.
        thumbnail.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val imageView = ImageView(activity)
        config.imageEngine.loadGridImage(activity, thumbnail.path, imageView)
        assertNotNull(imageView.drawable)

        // An empty pick sends nothing; a pick sends the chosen item's realPath as the record_album
        // argument.
        config.onResultCallListener.onResult(arrayListOf())
        assertTrue(dart.received("record_album").isEmpty())
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = "/storage/clip.mp4" }))
        assertEquals(listOf("/storage/clip.mp4"), dart.received("record_album").map { it.arguments })
    }

    @Test
    fun thePermissionDescriptionPopsUpAndItsDismissResetsThaiLocale() {
        // The Thai code is stored under the file and key that Flutter's shared_preferences plugin
        // uses, before the view exists.
        activity.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter.storageLanguageCode", "th").commit()
        val view = createView()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        click(view, "Album")
        val listener = SelectorProviders.getInstance().selectorConfig.onPermissionDescriptionListener
        val fragment = Fragment()
        // A bare fragment is attached with commitNow so it is already added when the listener
        // receives it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "picker").commitNow()

        listener.onPermissionDescription(fragment, arrayOf("android.permission.READ_MEDIA_VIDEO"))
        // The popup appears only after a 300 ms delay: there is none at 299 ms, and it is showing
        // one millisecond later with the localized tip and message.
        idle(299)
        assertNull(field<PopupWindow?>(view, "popupWindow"))
        idle(1)
        val popup = field<PopupWindow>(view, "popupWindow")
        assertTrue(popup.isShowing)
        assertEquals(activity.getString(R.string.use_instructions), popup.contentView.findViewById<TextView>(R.id.tv_permission_tip).text)
        assertEquals(activity.getString(R.string.consent_for_functionality),
            popup.contentView.findViewById<TextView>(R.id.tv_permission_description_message).text)

        // The JVM default is switched to English, so the check below shows that dismiss sets Thai
        // back from the stored code.
        Locale.setDefault(Locale.ENGLISH)
        listener.onDismiss(fragment)
        assertFalse(popup.isShowing)
        assertEquals("th", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun theCopyTaskShowsItsLoadingDialogOnlyWhenCopyingOutlasts500ms() {
        // A direct executor finishes the copy at once, so no dialog appears even after 600 ms.
        RecorderPlatformView.ResourceLoadTask(activity).executeOnExecutor({ it.run() })
        idle(600)
        assertNull(ShadowDialog.getLatestDialog())

        val held = mutableListOf<Runnable>()
        // With the copy held, the dialog appears at 500 ms with the loading tip. Running the copy
        // and draining the looper dismisses it.
        RecorderPlatformView.ResourceLoadTask(activity).executeOnExecutor({ held.add(it) })
        idle(500)
        val dialog = ShadowDialog.getLatestDialog() as AVLoadingDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.ugsv_recorder_resource_loading), dialog.tip)
        held.single().run()
        idle(0)
        assertFalse(dialog.isShowing)
    }
}
