/*
 * Restores component state from a saved Bundle.
 */
package components;

import android.os.Bundle;

public interface StateController {
    void restoreState(Bundle savedState);
}
