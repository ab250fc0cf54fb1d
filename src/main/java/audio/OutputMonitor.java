/*
 * Links an output owner with an idle duration in microseconds, starting at zero.
 */
package audio;

public final class OutputMonitor {
    public final OutputOwner owner;
    public long idleDurationUs;

    public OutputMonitor(OutputOwner owner) {
        this.owner = owner;
    }
}
