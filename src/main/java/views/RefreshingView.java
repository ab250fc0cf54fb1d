/*
 * A view that can be told to refresh itself, with no arguments.
 */
package views;

public interface RefreshingView {
    void refresh();
}
