package loader;

public final class LoaderTask {
    public final Object state;

    public LoaderTask(Object state) {
        this.state = state;
    }
}
