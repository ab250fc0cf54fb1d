/*
 * Runs one of four deferred calls chosen by kind, passing along two stored objects and a long
 * value. Kind 0 reports a video output event through the player's analytics and, when that output
 * is still current, through its listeners. Kinds 1 and 2 come from the dedicated constructors. The
 * general constructor can set any kind, and any kind of 3 or more takes the default branch.
 */
package media.player;

import analytics.AnalyticsCollector;
import analytics.EventTime;

import android.content.Context;
import android.content.res.Configuration;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;
import io.sentry.android.replay.capture.BufferCaptureStrategy;

import kotlin.jvm.functions.Function2;

import playback.ComponentListener;
import playback.OutputEvent;
import playback.PlayerImpl;

import webview.CallbackAction;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object second;
    public final long longValue;
    public final Object first;

    /**
     * Takes the kind as given, with no range check.
     */
    public TaskRunnable(Object first, Object second, long longValue, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.longValue = longValue;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ComponentListener listener = ((HandlerDispatcher) first).listener;
                PlayerImpl player = listener.player;
                AnalyticsCollector collector = player.analyticsCollector;
                EventTime eventTime = collector.createReadingEventTime();
                // Analytics always gets event 26 with the output and longValue.
                collector.sendEvent(eventTime, 26, new OutputEvent(eventTime, second, longValue));
                // Listener callbacks go out only while this output is still the player's current
                // video output, compared by reference, so an event for a replaced output reaches
                // analytics alone.
                if (player.videoOutput == second) {
                    player.listeners.sendEvent(26, new CallbackAction(27));
                }
                break;
            case 1:
                ActivityLifecycleTracker.b(longValue, (String) first, (Context) second);
                break;
            case 2:
                AppComponentsBreadcrumbsIntegration.a((AppComponentsBreadcrumbsIntegration) first, longValue, (Configuration) second);
                break;
            default:
                BufferCaptureStrategy.a((BufferCaptureStrategy) first, (Function2) second, longValue);
                break;
        }
    }

    /**
     * Builds kind 2, with the long placed between the two objects in argument order.
     */
    public TaskRunnable(AppComponentsBreadcrumbsIntegration integration, long longValue, Configuration configuration) {
        this.kind = 2;
        this.first = integration;
        this.longValue = longValue;
        this.second = configuration;
    }

    public TaskRunnable(long longValue, String name, Context context) {
        this.kind = 1;
        this.longValue = longValue;
        this.first = name;
        this.second = context;
    }
}
