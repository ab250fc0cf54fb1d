/*
 * Receives a removal reply and logs only failures; a success reply carries no error and is
 * ignored.
 */
package webview;

import app.pigeon.ReplyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.Logger;

/** Logs an error reply to the removal of a strong reference. */
public final class RemovalCallback implements Function1<ReplyResult, Unit> {
    public final long identifier;

    public RemovalCallback(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public Unit invoke(ReplyResult result) {
        // getError is null unless the reply value is a failed Result.
        Throwable error = result.getError();
        if (error != null) {
            Logger.error("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + identifier, error);
        }
        return Unit.INSTANCE;
    }
}
