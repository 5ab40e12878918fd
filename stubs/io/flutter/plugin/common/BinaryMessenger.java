// Stand-in for the Flutter engine's BinaryMessenger: carries method calls in-process, without
// serialising, between the platform side and the Dart side (see DartExecutor).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Delivers a platform call to the Dart side of the channel; reply may be null. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Sets (or, with null, clears) the platform handler that answers Dart's calls on the channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
