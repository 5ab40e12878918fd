/*
 * Creates the recorder platform view for Flutter: it registers the video SDK with the given
 * context, then passes the shared activity and method channel to each view it creates.
 */
package app.recorder

import android.content.Context
import com.aliyun.svideosdk.AlivcSdkCore
import com.obtatro.mall.obtatro.MainActivity
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RecorderPlatformViewFactory(
    private val activity: MainActivity,
    private val channel: MethodChannel?
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Runs on every create, before the view's constructor builds the recorder instance.
        AlivcSdkCore.register(context)
        return RecorderPlatformView(activity, viewId, args as Map<String, Any>?, channel)
    }
}
