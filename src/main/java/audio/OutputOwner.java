/*
 * Holds a fixed reference to the audio output this owner has.
 */
package audio;

public final class OutputOwner {
    public final AudioOutput output;

    public OutputOwner(AudioOutput output) {
        this.output = output;
    }
}
