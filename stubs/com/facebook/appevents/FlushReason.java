// Stand-in for the app events SDK's flush reason, passed along as it is.
package com.facebook.appevents;

public final class FlushReason {
}
