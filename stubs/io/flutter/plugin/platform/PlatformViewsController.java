// Stand-in for Flutter's PlatformViewsController: keeps the view factories by type and the views
// that the Dart side created by id.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private final PlatformViewRegistry registry = (type, factory) -> factories.putIfAbsent(type, factory) == null;

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    public PlatformViewFactory getFactory(String viewType) {
        return factories.get(viewType);
    }

    public Map<Integer, PlatformView> getViews() {
        return views;
    }
}
