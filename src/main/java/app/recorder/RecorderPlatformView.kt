/*
 * Hosts a video recorder inside a Flutter platform view and connects it to Dart through a method
 * channel. On construction it reads the saved language code and registers handlers for the
 * "resumed", "paused" and "remove" calls. It then configures the recorder from the shared
 * RecorderConfig and queues a background task that copies recorder resources, with a loading
 * dialog that appears after a delay. Showing the recorder wires its back, album and completion
 * listeners, which report to Dart as "record_close", "record_album" and "record_result". The album
 * picker's permission callback shows and dismisses a popup owned by this view, and releasing the
 * recorder cancels the resource task.
 */
package app.recorder

import android.content.Context.MODE_PRIVATE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.engine.ImageEngineFactory
import app.helpers.LocaleUtil
import com.aliyun.aio.avbaseui.widget.AVLoadingDialog
import com.aliyun.svideo.recorder.RecorderConfig
import com.aliyun.svideo.recorder.utils.RecordCommon
import com.aliyun.svideo.recorder.views.AUIRecorderView
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo
import com.aliyun.svideosdk.recorder.impl.AliyunRecorderCreator
import com.aliyun.ugsv.common.utils.ThreadUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.obtatro.mall.R
import com.obtatro.mall.obtatro.MainActivity
import com.obtatro.mall.obtatro.databinding.FragmentVideoRecorderBinding
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.lang.ref.WeakReference

class RecorderPlatformView(
    private val activity: MainActivity, viewId: Int, args: Map<String, Any>?,
    private val channel: MethodChannel?
) :
    PlatformView {

    /**
     * Inflated lazily on first access, but the recorderView field initializer reads it, so the
     * layout is built while the object is constructed.
     */
    private val binding: FragmentVideoRecorderBinding by lazy {
        FragmentVideoRecorderBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Holds the resource copy task so releaseRecorder can cancel it; it stays null until the
     * delayed start in initRecorder runs.
     */
    private var loadTask: AsyncTask<Void, Void, Void>? = null
    private val recorderView: AUIRecorderView = binding.ugsvRecorderRecordview
    private var popupWindow: PopupWindow? = null
    /**
     * Main-thread handler that PermissionDescriptionCallback uses to post the popup after a delay.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A missing preference key leaves this as an empty string.
     */
    private var languageCode: String? = ""

    init {
        // Flutter's shared_preferences plugin stores values in this file with the "flutter." key
        // prefix, so this reads the Dart-side storageLanguageCode entry.
        languageCode =
            activity.getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
                .getString("flutter.storageLanguageCode", "")
        // Method names other than these three fall through without any reply to result.
        channel?.setMethodCallHandler { call, result ->
            when (call.method) {
                "resumed" -> {
                    showRecorder()
                }
                "paused" -> {
                    pauseRecorder()
                }
                "remove" -> {
                    releaseRecorder()
                }
            }
        }
        // Configures and binds the recorder once per view, while showRecorder may run many times
        // over the same instance.
        initRecorder()
    }

    override fun getView(): View = binding.root

    override fun onFlutterViewAttached(flutterView: View) {
        super.onFlutterViewAttached(flutterView)
        // Shows the recorder as soon as Flutter attaches the view, without waiting for a "resumed"
        // call.
        showRecorder()
    }

    /**
     * Runs on attach and on every "resumed" call, and sets all three listeners again each time.
     */
    private fun showRecorder() {
        recorderView.show()
        recorderView.setBackClickListener {
            // Discards the recorded parts before Dart is told to close the recorder.
            recorderView.deleteAllPart()
            channel?.invokeMethod("record_close", null)
        }

        recorderView.setOnVideoSelectorListener {
            var language = LanguageConfig.CHINESE
            // Only the ISO code "th" changes the picker language, to English. Every other code
            // keeps Chinese.
            if ("th" == languageCode) {
                language = LanguageConfig.ENGLISH
            }
            val title = activity.getString(R.string.use_instructions)
            val message = activity.getString(R.string.consent_for_functionality)
            // Opens a single-choice video gallery with four items per row and a 180-second length
            // filter; the pick goes to AlbumResultCallback and permission prompts go to
            // PermissionDescriptionCallback.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageSpanCount(4)
                .setLanguage(language)
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(false)
                .isSelectZoomAnim(true)
                .setPermissionDescriptionListener(PermissionDescriptionCallback(this, title, message))
                .setFilterVideoMaxSecond(180)
                .setFilterMaxFileSize(200 * 1024L)
                .forResult(AlbumResultCallback(this))
        }

        // Only the output path is sent to Dart, and the time argument is ignored.
        recorderView.setCompleteListener { path, time ->
            channel?.invokeMethod("record_result", path)
        }
    }

    /**
     * Hides and stops the recorder without destroying it; destruction happens only in
     * releaseRecorder.
     */
    private fun pauseRecorder() {
        recorderView.hide()
        recorderView.onStop()
    }

    override fun dispose() {
    }

    /**
     * Runs on the "remove" call from Dart, not from dispose.
     */
    private fun releaseRecorder() {
        recorderView.destroyRecorder()
        // Cancelling with interrupt set to true targets a task that is still copying, and nulling
        // the field keeps a second "remove" from cancelling it again.
        loadTask?.apply {
            cancel(true)
            loadTask = null
        }
    }

    /**
     * Receives the picker's permission request and its dismissal, and drives the popup on the
     * owning view.
     */
    class PermissionDescriptionCallback(
        private val recorder: RecorderPlatformView,
        private val title: String,
        private val message: String
    ) : OnPermissionDescriptionListener {

        override fun onPermissionDescription(
            fragment: Fragment?,
            permissionArray: Array<out String>?
        ) {
            // Waits 300 ms, then bails out if the picker's activity is finishing or destroyed, so
            // the popup is not attached to a dying window.
            recorder.mainHandler.postDelayed({
                val activity = fragment?.requireActivity()
                if (activity?.isFinishing == true) return@postDelayed
                if (activity?.isDestroyed == true) return@postDelayed
                // The decor view serves as the parent the popup is shown against, at the top of
                // the screen.
                val contentView: ViewGroup = activity?.window?.decorView as ViewGroup
                recorder.showPermissionPopup(activity, contentView, title, message)
            }, 300)
        }

        override fun onDismiss(fragment: Fragment?) {
            // For the "th" code, the app locale is applied again once the permission flow ends.
            if ("th" == recorder.languageCode) {
                recorder.activity.let {
                    LocaleUtil.setLocale(it, recorder.languageCode!!)
                }
            }
            recorder.dismissPopup()
        }

    }

    class AlbumResultCallback(private val recorder: RecorderPlatformView) :
        OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> {

        override fun onResult(result: ArrayList<com.luck.picture.lib.entity.LocalMedia>?) {
            // A null or empty pick sends nothing to Dart; otherwise only the first item's real
            // path is sent, since selection is single.
            if (result.isNullOrEmpty()) return
            val realPath = result[0].realPath
            recorder.channel?.invokeMethod("record_album", realPath)
        }

        override fun onCancel() {
        }
    }

    /**
     * Copies recorder resources off the main thread and shows a loading dialog only if copying is
     * still running 500 ms after the start.
     */
    class ResourceLoadTask(activity: FragmentActivity) :
        AsyncTask<Void, Void, Void>() {
        /**
         * Set on the main thread before the work and cleared on the worker thread after copying;
         * volatile makes the worker's write visible to the delayed dialog check.
         */
        @Volatile
        private var mLoading = false
        /**
         * A weak reference, so a pending task does not keep the activity alive.
         */
        private val mActivity: WeakReference<FragmentActivity> = WeakReference(activity)
        private var mLoadingDialog: AVLoadingDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()
            mLoading = true
            ThreadUtils.runOnUiThread({
                showLoadingDialog()
            }, 500)
        }

        private fun showLoadingDialog() {
            // Example: if copying finishes within 500 ms, mLoading is already false here and no
            // dialog appears.
            if (!mLoading) return
            val activity = mActivity.get()
            if (activity == null || activity.isFinishing) return
            val tip = activity.getString(R.string.ugsv_recorder_resource_loading)
            mLoadingDialog = AVLoadingDialog(activity).tip(tip)
            mLoadingDialog?.show()
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            var activity = mActivity.get()
            // If the activity has been collected, nothing is copied, yet the task still completes
            // and clears mLoading.
            if (activity != null) {
                RecordCommon.copyAll(activity)
                //copy 资源
                RecordCommon.copyQueen(activity)
            }
            mLoading = false
            return null
        }

        override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            val activity = mActivity.get()
            // Dismisses only a dialog that was actually shown; when copying beat the 500 ms delay,
            // mLoadingDialog is null and nothing happens.
            if (activity != null && !activity.isFinishing && mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog?.dismiss()
                mLoadingDialog = null
            }
        }
    }

    /**
     * Sets the recording limits and output format from RecorderConfig, creates the recorder
     * instance and binds it to the view, then starts resource copying 700 ms later.
     */
    private fun initRecorder() {
        recorderView.setActivity(activity)
        recorderView.isUseFlip(RecorderConfig.getInstance().isVideoFlip)
        recorderView.setMaxRecordTime(RecorderConfig.getInstance().maxDuration)
        recorderView.setMinRecordTime(RecorderConfig.getInstance().minDuration)

        // 创建录制实例
        val recorderInstance = AliyunRecorderCreator.getRecorderInstance(activity)
        val mediaInfo = MediaInfo()
        // 媒体的输出参数设置
        mediaInfo.setFps(RecorderConfig.getInstance().fps)
        mediaInfo.setGop(RecorderConfig.getInstance().gop)
        mediaInfo.setVideoCodec(RecorderConfig.getInstance().codec)
        mediaInfo.setVideoQuality(RecorderConfig.getInstance().videoQuality)
        val width: Int = RecorderConfig.getInstance().resolution
        // Height is width divided by the ratio, truncated to an integer: a resolution of 720 with
        // a ratio of 0.5625 gives 1280.
        val height: Int = (width / RecorderConfig.getInstance().ratio).toInt()
        mediaInfo.setVideoWidth(width)
        mediaInfo.setVideoHeight(height)
        // A value of -1 skips the call and leaves MediaInfo's own bitrate in place.
        if (RecorderConfig.getInstance().bitRate != -1) {
            mediaInfo.setVideoBitrate(RecorderConfig.getInstance().bitRate)
        }
        recorderInstance.setMediaInfo(mediaInfo)
        recorderInstance.setIsAutoClearClipVideos(RecorderConfig.getInstance().isClearCache)
        recorderView.init(recorderInstance)

        //加载美颜资源
        ThreadUtils.runOnUiThread({
            // Stored so releaseRecorder can cancel it, and run on the shared thread pool rather
            // than AsyncTask's serial default executor.
            loadTask = ResourceLoadTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }, 700)

    }

    /**
     * Builds the popup once and reuses it; each call refreshes the title and message before
     * showing it at the top of the parent.
     */
    private fun showPermissionPopup(
        activity: FragmentActivity,
        parent: ViewGroup,
        title: String,
        message: String
    ) {
        // Any exception while inflating or showing is swallowed, so a failed popup does not
        // interrupt the picker flow.
        try {
            if (popupWindow == null) {
                val popupView = LayoutInflater.from(activity).inflate(
                    R.layout.permission_description_popup,
                    parent,
                    false
                )
                popupWindow = PopupWindow(activity).apply {
                    contentView = popupView
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    animationStyle = android.R.style.Animation_Dialog
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    isTouchable = true
                    // Because a background drawable is set, a touch outside the popup also
                    // dismisses it.
                    isOutsideTouchable = true
                }
            }
            val tv_permission_description_message =
                popupWindow?.contentView?.findViewById<TextView>(R.id.tv_permission_description_message)
            val tv_permission_tip =
                popupWindow?.contentView?.findViewById<TextView>(R.id.tv_permission_tip)
            tv_permission_tip?.text = title
            tv_permission_description_message?.text = message
            popupWindow?.showAtLocation(parent, Gravity.TOP, 0, 0)
        } catch (_: Exception) {

        }
    }

    private fun dismissPopup() {
        // Does nothing when the popup was never built or is already hidden.
        if (popupWindow == null) return
        if ((popupWindow?.isShowing == false)) return
        popupWindow?.dismiss()
    }
}
