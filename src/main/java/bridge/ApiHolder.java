package bridge;

public final class ApiHolder {
    public final Object api;

    public ApiHolder(Object api) {
        this.api = api;
    }
}
