package audio;

public final class OutputOwner {
    public final Object output;

    public OutputOwner(Object output) {
        this.output = output;
    }
}
