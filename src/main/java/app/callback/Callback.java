/*
 * Declares a callback type usable as a no-argument action and as a raw Kotlin one-argument
 * function.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

public interface Callback extends BaseCallback, Function1 {
    /**
     * Separate from Function1's invoke(Object), so implementers must provide both.
     */
    void execute();
}
