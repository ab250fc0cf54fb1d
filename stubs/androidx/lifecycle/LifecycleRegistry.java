// Stand-in for androidx's LifecycleRegistry, served only in an AAR: takes each event's target state.
package androidx.lifecycle;

public final class LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.getTargetState();
    }
}
