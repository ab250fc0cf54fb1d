/*
 * Value type with no fields; instances compare by identity only.
 */
package playback;

public final class DecoderCounters {
}
