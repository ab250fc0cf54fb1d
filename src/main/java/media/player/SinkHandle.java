package media.player;

public final class SinkHandle {
    public final Object controller;

    public SinkHandle(Object controller) {
        this.controller = controller;
    }
}
