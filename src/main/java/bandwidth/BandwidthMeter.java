/*
 * Tracks a bitrate estimate with per-network starting values and reports samples to registered
 * listeners. The estimate starts from the map entry for network type 0, falling back to 1,000,000.
 * Transfer counters, the sample window and the last reported bitrate are the state that sampling
 * and network changes update.
 */
package bandwidth;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthMeter {
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000L;

    public final Context context;
    public final Map<Integer, Long> initialBitrateEstimates;
    public final boolean resetOnNetworkTypeChange;
    public final CopyOnWriteArrayList<BandwidthListener> listeners = new CopyOnWriteArrayList<>();
    public final SampleWindow sampleWindow = new SampleWindow();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;
    /**
     * Long.MIN_VALUE means nothing has been reported yet, so a first call with no time and no
     * bytes still reports any real estimate.
     */
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;

    public BandwidthMeter(Context context, Map<Integer, Long> initialBitrateEstimates, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        this.bitrateEstimate = getInitialBitrateEstimate(0);
    }

    /**
     * Example: with the map {6: 5,000,000}, type 6 gives 5,000,000 and type 2 gives the default
     * 1,000,000.
     */
    public long getInitialBitrateEstimate(int networkType) {
        Long estimate = initialBitrateEstimates.get(networkType);
        return estimate != null ? estimate : DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }

    // Nothing is reported when no time passed, no bytes moved and the bitrate is the one last reported.
    public void maybeNotifyBandwidthSample(long bytesTransferred, long bitrateEstimate, int elapsedMs) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        for (BandwidthListener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
