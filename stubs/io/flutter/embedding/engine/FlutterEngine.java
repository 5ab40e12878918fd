// Stand-in for the Flutter engine: no Dart VM and no renderer, only the plugin registry, the
// in-process messenger (DartExecutor) and the platform views.
package io.flutter.embedding.engine;

import android.app.Activity;

import java.util.ArrayList;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final DartExecutor dartExecutor;
    private final PluginRegistry plugins;

    /**
     * Takes an Activity here, where Flutter's engine constructors take a Context.
     */
    public FlutterEngine(Activity activity) {
        dartExecutor = new DartExecutor(activity, platformViewsController);
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), dartExecutor));
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void destroy() {
        for (Integer id : new ArrayList<>(platformViewsController.getViews().keySet())) {
            dartExecutor.disposeView(id);
        }
        plugins.removeAll();
    }
}
