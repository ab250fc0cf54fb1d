/*
 * Binds a session to the analytics collector whose listeners hear its events.
 */
package playback;

import analytics.AnalyticsCollector;

public final class PlayerSession {
    public final AnalyticsCollector analyticsCollector;

    public PlayerSession(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
