// Stand-in for androidx's ProcessLifecycleOwner, served only in an AAR: counts the resumed and
// started activities and marks the pause and stop that were sent.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;
}
