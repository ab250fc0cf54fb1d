/*
 * Marker interface with no methods, shared by callback types.
 */
package app.callback;

public interface BaseCallback {
}
