/*
 * Checks reply handling through ChannelReplyHandler and InstanceManager's cleanup of collected
 * instances on Robolectric's main looper. A fake messenger records each message as a method name
 * and a decoded body and answers with an error reply; idling the looper for one 1000 ms interval
 * runs a cleanup pass.
 */
package media.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import app.pigeon.*;
import bridge.*;
import codec.*;
import io.flutter.plugin.common.*;
import java.time.*;
import java.util.*;
import kotlin.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class InstanceCleanupTest {
    /**
     * The shared lazy codec, so the fake host decodes exactly what the channel encodes.
     */
    private final MessageCodec codec = (MessageCodec) InstanceManagerApi.codec.getValue();
    private final List<Object> sent = new ArrayList<>();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    // Plays the host: takes each message and answers with an error reply.
    private final InstanceManager manager = new InstanceManager(new ApiHolder(new InstanceManagerApi((channel, message, reply) -> {
        // Keeps the text after the last dot, so only removeStrongReference is recorded.
        sent.add(channel.substring(channel.lastIndexOf('.') + 1));
        sent.add(codec.decodeMessage(message));
        // The test later reads this list back as the logged error's code, message and details.
        reply.reply(codec.encodeMessage(Arrays.asList("gone", "no such instance", null)));
    })), 1000);

    /**
     * Runs one reply through a handler named a.channel and returns its result's error.
     */
    private static PlatformError error(Object reply) {
        List<ReplyResult> results = new ArrayList<>();
        new ChannelReplyHandler(new CallbackHolder(result -> {
            results.add(result);
            return Unit.INSTANCE;
        }), "a.channel", 0).reply(reply);
        return (PlatformError) results.get(0).getError();
    }

    @Test
    public void successAndConnectionErrorReplies() {
        assertNull(error(Arrays.asList((Object) null)));
        // A null reply becomes a channel-error that names the channel.
        PlatformError connection = error(null);
        assertEquals("channel-error", connection.getCode());
        assertEquals("Unable to establish connection on channel: 'a.channel'.", connection.getMessage());
    }

    private TrackedReference track(long identifier) {
        TrackedReference reference = new TrackedReference(new Object(), manager.referenceQueue);
        manager.referenceIds.put(reference, identifier);
        manager.weakInstances.put(identifier, reference);
        manager.strongInstances.put(identifier, "strong");
        return reference;
    }

    @SuppressWarnings("deprecation")
    @Test
    public void collectedInstanceIsRemovedAndTheHostIsTold() throws InterruptedException {
        TrackedReference reference = track(5L);
        // GC is only a request, so the loop tries up to 100 times, 10 ms apart, until collection
        // of the referent enqueues the reference.
        for (int i = 0; i < 100 && !reference.isEnqueued(); i++) {
            System.gc();
            Thread.sleep(10);
        }
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("removeStrongReference", List.of(5L)), sent);
        assertTrue(manager.weakInstances.isEmpty() && manager.strongInstances.isEmpty());
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("PigeonInstanceManager").get(0);
        assertTrue(log.msg.endsWith("identifier: 5"));
        PlatformError error = (PlatformError) log.throwable;
        assertEquals("gone no such instance null", error.getCode() + " " + error.getMessage() + " " + error.getDetails());
        // Cleanup reschedules itself one 1000 ms interval after this pass.
        assertEquals(SystemClock.uptimeMillis() + 1000, looper.getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void unknownReferenceIsSkippedAndAStoppedManagerDoesNothing() {
        // This reference is enqueued by hand and never mapped, so the pass must skip it without
        // sending a message.
        new TrackedReference(new Object(), manager.referenceQueue).enqueue();
        looper.idleFor(Duration.ofMillis(1000));
        track(6L).enqueue();
        // Stopped before the next pass, the manager keeps the tracked entry and schedules nothing,
        // so the next task time is zero.
        manager.stopped = true;
        looper.idleFor(Duration.ofMillis(1000));
        assertTrue(sent.isEmpty());
        assertEquals(1, manager.weakInstances.size());
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
