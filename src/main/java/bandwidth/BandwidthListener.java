/*
 * Receives bandwidth samples as elapsed milliseconds, bytes moved and the current bitrate
 * estimate.
 */
package bandwidth;

public interface BandwidthListener {
    void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
}
