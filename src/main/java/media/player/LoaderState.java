package media.player;

public final class LoaderState {
    public final Object flutterJni;

    public LoaderState(Object flutterJni) {
        this.flutterJni = flutterJni;
    }
}
