// Stand-in for the Flutter engine's DartExecutor, and the Dart side itself: the platform's
// channels and views meet here in-process. A test or the start script plays the Dart side
// through invokeMethod, setDartHandler, createView and disposeView.
package io.flutter.embedding.engine.dart;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewsController;

public class DartExecutor implements BinaryMessenger {
    /** What the Dart side does with a call that the platform invokes on a channel. */
    public interface DartHandler {
        void onMethodCall(String channel, MethodCall call, MethodChannel.Result reply);
    }

    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Activity activity;
    private final PlatformViewsController viewsController;
    private DartHandler dartHandler;

    public DartExecutor(Activity activity, PlatformViewsController viewsController) {
        this.activity = activity;
        this.viewsController = viewsController;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        // Unlike the engine, which queues a message for the Dart isolate and replies later, the
        // call reaches the Dart handler at once on the calling thread; with no handler, reply gets
        // notImplemented straight away.
        if (dartHandler != null) {
            dartHandler.onMethodCall(channel, call, reply);
        } else if (reply != null) {
            reply.notImplemented();
        }
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    /** Dart side: calls a method on a channel; the platform's answer reaches reply. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = platformHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            // The platform handler runs on the caller's thread; the engine by default runs it on
            // the main thread.
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
    }

    /** Dart side: takes every call that the platform invokes on any channel. */
    public void setDartHandler(DartHandler handler) {
        dartHandler = handler;
    }

    /** Dart side: creates a platform view of a registered type, puts it in the content and attaches it. */
    public PlatformView createView(String viewType, int id, Object creationArguments) {
        PlatformViewFactory factory = viewsController.getFactory(viewType);
        if (factory == null) {
            throw new IllegalArgumentException("No view factory for type " + viewType);
        }
        PlatformView view = factory.create(activity, id, creationArguments);
        viewsController.getViews().put(id, view);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view.getView());
        view.onFlutterViewAttached(content);
        return view;
    }

    /** Dart side: takes a view out of the content and disposes it. */
    public void disposeView(int id) {
        PlatformView view = viewsController.getViews().remove(id);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getView().getParent();
            if (parent != null) {
                parent.removeView(view.getView());
            }
            view.dispose();
        }
    }
}
