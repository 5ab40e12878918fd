package app.recorder

import android.content.Context
import com.aliyun.svideosdk.AlivcSdkCore
import com.obtatro.mall.obtatro.MainActivity
import d2.i_2
import io.flutter.plugin.common.b_2
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RecorderPlatformViewFactory(
    private val activity: MainActivity,
    private val channel: i_2?
) : PlatformViewFactory(b_2.a_4) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // The SDK is registered before the view is built, because the view's constructor creates
        // the recorder instance straight away.
        AlivcSdkCore.register(context)
        return RecorderPlatformView(activity, viewId, args as Map<String, Any>?, channel)
    }
}
