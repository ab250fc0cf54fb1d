/*
 * Holds the state controller that restores this view's saved state.
 */
package components;

public final class ViewOwner {
    public final StateController stateController;

    public ViewOwner(StateController stateController) {
        this.stateController = stateController;
    }
}
