/*
 * Holds the binary messenger for instance-manager calls and one shared codec, which Kotlin's
 * default synchronized lazy creates on first access.
 */
package webview;

import codec.StandardMessageCodec;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InstanceManagerApi {
    public static final Lazy<StandardMessageCodec> codec = LazyKt.lazy(StandardMessageCodec::new);

    public final BinaryMessenger binaryMessenger;

    public InstanceManagerApi(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
