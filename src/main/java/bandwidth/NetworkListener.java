/*
 * Holds the bandwidth meter that a network-type change updates.
 */
package bandwidth;

public final class NetworkListener {
    public final BandwidthMeter meter;

    public NetworkListener(BandwidthMeter meter) {
        this.meter = meter;
    }
}
