/*
 * Pairs a view owner with a saved-state Bundle held in a reassignable field.
 */
package components;

import android.os.Bundle;

public final class Screen {
    public final ViewOwner viewOwner;
    public Bundle savedState;

    public Screen(ViewOwner viewOwner, Bundle savedState) {
        this.viewOwner = viewOwner;
        this.savedState = savedState;
    }
}
