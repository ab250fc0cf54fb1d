package util;

/** Kind 0 publishes a value of a state holder on the thread it runs on. */
public final class ValueUpdate implements Runnable {
    public final StateHolder holder;
    public final Object value;

    public ValueUpdate(StateHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        holder.publishedValue = value;
    }
}
