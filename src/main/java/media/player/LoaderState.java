/*
 * Holds a FlutterJNI instance in a final field that is set once at construction.
 */
package media.player;

import io.flutter.embedding.engine.FlutterJNI;

public final class LoaderState {
    public final FlutterJNI flutterJni;

    public LoaderState(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }
}
