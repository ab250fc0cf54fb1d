package tasks;

import java.util.concurrent.Callable;

public final class ResultFactory {
    // The source's value, or the exception it throws.
    public static Object create(Callable<?> source) {
        try {
            return source.call();
        } catch (Exception e) {
            return e;
        }
    }
}
