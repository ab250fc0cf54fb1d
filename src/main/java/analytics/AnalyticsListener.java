/*
 * Analytics callbacks that ListenerSet events cast their listeners to and invoke.
 */
package analytics;

public interface AnalyticsListener {
    void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs);

    void onSessionEvent();

    void onPlayerReleased();

    void onEvents();
}
