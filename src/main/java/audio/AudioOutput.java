/*
 * Holds a mutable flag recording whether the output has timed out.
 */
package audio;

public final class AudioOutput {
    public boolean timedOut;
}
