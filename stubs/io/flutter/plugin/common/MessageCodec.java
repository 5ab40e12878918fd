// Stand-in for Flutter's MessageCodec: the in-process host passes values as they are, so a codec
// here only names how a view factory's creation arguments would travel.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
