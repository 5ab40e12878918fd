/*
 * Runs when the engine is configured and hangs native features on it: the IM plugin, a recorder
 * view factory that shares one control MethodChannel, and an upload MethodChannel. An upload hands
 * its argument map to OssUploader, and the callback is turned into a res/data or res/msg map for
 * Dart.
 */
package com.obtatro.mall.obtatro

import app.helpers.MessageMapper
import app.helpers.OssUploader
import app.recorder.RecorderPlatformViewFactory
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import live.message.LiveMessagePlugin

/**
 * The start: joins the IM bridge, the recorder view and the OSS upload to the Flutter engine.
 */
class MainActivity : FlutterFragmentActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        flutterEngine.plugins.add(LiveMessagePlugin(this))
        flutterEngine.platformViewsController.registry.registerViewFactory(
            "plugins.video_recorder_view",
            RecorderPlatformViewFactory(this, MethodChannel(messenger, "plugins.video_recorder"))
        )
        MethodChannel(messenger, "plugins.oss_upload").setMethodCallHandler { call, result ->
            if (call.method != "upload") {
                result.notImplemented()
                return@setMethodCallHandler
            }
            // Arguments that are not a map become an empty map, which the activity test shows
            // coming back as the upload_failed reply rather than a crash.
            OssUploader.upload(this, call.arguments as? Map<*, *> ?: emptyMap<Any, Any>()) { documentPath, error ->
                // The SDK answers on its own thread; a channel reply belongs on the main thread.
                runOnUiThread {
                    // An empty error string is the success signal, and data echoes the
                    // documentPath the uploader reported.
                    if (error.isEmpty()) {
                        result.success(MessageMapper.buildResult(true, data = mapOf("documentPath" to documentPath)))
                    } else {
                        result.success(MessageMapper.buildResult(false, error))
                    }
                }
            }
        }
    }
}
