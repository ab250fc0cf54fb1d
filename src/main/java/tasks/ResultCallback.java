/*
 * Receives one result object from a computation.
 */
package tasks;

public interface ResultCallback {
    void onResult(Object result);
}
