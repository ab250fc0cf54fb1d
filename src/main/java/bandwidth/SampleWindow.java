/*
 * Holds samples with a next index and total weight; sortOrder starts at -1.
 */
package bandwidth;

import java.util.ArrayList;

public final class SampleWindow {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
