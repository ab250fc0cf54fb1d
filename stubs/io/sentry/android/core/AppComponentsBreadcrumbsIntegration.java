// Stand-in for the crash reporter, a service not had here: logs each call.
package io.sentry.android.core;

import android.content.res.Configuration;
import android.util.Log;

public final class AppComponentsBreadcrumbsIntegration {
    public static void a(AppComponentsBreadcrumbsIntegration integration, long time, Configuration configuration) {
        Log.i("AppComponentsBreadcrumbsIntegration", "a " + integration + " " + time + " " + configuration);
    }
}
