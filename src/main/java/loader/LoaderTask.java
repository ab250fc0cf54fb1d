/*
 * Holds the loader state, which carries the engine's native bridge.
 */
package loader;

import media.player.LoaderState;

public final class LoaderTask {
    public final LoaderState state;

    public LoaderTask(LoaderState state) {
        this.state = state;
    }
}
