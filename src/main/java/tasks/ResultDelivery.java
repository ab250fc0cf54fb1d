/*
 * Pairs a Callable that produces a result with the callback that receives it.
 */
package tasks;

import java.util.concurrent.Callable;

public final class ResultDelivery {
    public final ResultCallback callback;
    public final Callable<?> source;

    public ResultDelivery(ResultCallback callback, Callable<?> source) {
        this.callback = callback;
        this.source = source;
    }
}
