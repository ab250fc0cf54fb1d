/*
 * Notified of an error, with no details about its cause.
 */
package tasks;

public interface ErrorListener {
    void onError();
}
