// Stand-in for Flutter's PlatformView: a native view that the Dart side places in its tree.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    default void onFlutterViewAttached(View flutterView) {
    }

    void dispose();
}
