// Stand-in for androidx's ProcessLifecycleOwner, served only in an AAR: n counts resumed
// activities, m started ones; o and p mark the pause and stop that were sent.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner u = new ProcessLifecycleOwner();

    public final LifecycleRegistry r = new LifecycleRegistry();
    public int n;
    public int m;
    public boolean o;
    public boolean p;
}
