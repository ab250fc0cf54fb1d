/*
 * Drives the player's event paths on Robolectric's main looper: handler dispatch, first-frame
 * delivery, audio-session publishing, listener release, message processing, the noisy broadcast
 * and bandwidth-meter network changes. Most tasks run directly on the test thread, and idle()
 * flushes whatever they posted to the handler. The network helpers fake the active connection and
 * the telephony country, then build a meter in the middle of a sample so that a reset shows.
 */
package media.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.app.*;
import android.content.*;
import android.media.*;
import android.net.*;
import android.os.*;
import android.telephony.*;
import bandwidth.*;
import components.*;
import java.time.*;
import java.util.*;
import model.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import playback.*;
import system.*;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AnalyticsCollector collector = new AnalyticsCollector();
    private final PlayerImpl player = new PlayerImpl(context, collector, handler);
    private final List<String> heard = new ArrayList<>();

    private final class Recorder implements AnalyticsListener, PlayerListener {
        public void onRenderedFirstFrame(EventTime time, Object output, long renderTimeMs) {
            heard.add("first frame " + output + " " + renderTimeMs);
        }
        public void onSessionEvent() { heard.add("session"); }
        public void onPlayerReleased() { heard.add("released"); }
        public void onEvents() { heard.add("events"); }
        public void onRenderedFirstFrame() { heard.add("player first frame"); }
    }

    /**
     * Runs every task already due on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dispatcherDeliversOnTheHandlerAndDropsWithoutOne() {
        DecoderCounters counters = new DecoderCounters();
        VideoSize size = new VideoSize();
        HandlerDispatcher dispatcher = new HandlerDispatcher(handler, new ComponentListener(player), 0);
        dispatcher.postEvent(counters);
        dispatcher.postMessage(size);
        // The events are posted, not run, so nothing lands until the looper idles.
        assertNull(player.videoDecoderCounters);
        idle();
        assertSame(counters, player.videoDecoderCounters);
        assertSame(size, player.videoSize);

        player.videoDecoderCounters = null;
        player.videoSize = null;
        // Without a handler the dispatcher drops events, so both fields stay null even after
        // idling.
        HandlerDispatcher noHandler = new HandlerDispatcher(null, new ComponentListener(player), 1);
        noHandler.postEvent(counters);
        noHandler.postMessage(size);
        idle();
        assertNull(player.videoDecoderCounters);
        assertNull(player.videoSize);
    }

    @Test
    public void firstFrameReachesPlayerListenersOnlyForTheCurrentOutput() {
        collector.listeners.listeners.add(new Recorder());
        player.listeners.listeners.add(new Recorder());
        HandlerDispatcher dispatcher = new HandlerDispatcher(handler, new ComponentListener(player), 0);
        player.videoOutput = "surface";
        // Runs directly on the test thread; only the output that matches player.videoOutput also
        // reaches the player listeners.
        new TaskRunnable(dispatcher, "surface", 42L, 0).run();
        new TaskRunnable(dispatcher, "old", 43L, 0).run();
        // The analytics listener hears both frames; the player listener hears only the surface
        // frame, after its analytics notice.
        assertEquals(List.of("first frame surface 42", "player first frame", "first frame old 43"), heard);
    }

    @Test
    public void audioSessionIdIsStoredThenPublishedOnTheHandler() {
        // The task stores a new positive session id at once but publishes it only through the
        // handler.
        new DeferredTask(23, player).run();
        Object stored = player.audioSessionState.value;
        assertTrue((Integer) stored > 0);
        // The published value stays at the initial 0 until the posted update runs.
        assertEquals(0, player.audioSessionState.publishedValue);
        idle();
        assertEquals(stored, player.audioSessionState.publishedValue);
    }

    @Test
    public void collectorEventsStopOnceTheSetIsReleased() {
        collector.listeners.listeners.add(new Recorder());
        PlayerSession session = new PlayerSession(collector);
        for (int i = 0; i < 2; i++) {
            // The second pass repeats the same three events after the release and must add
            // nothing, because the released set is empty.
            new DeferredTask(session, 0).run();
            new DeferredTask(27, collector.listeners).run();
            new DeferredTask(26, collector).run();
        }
        assertEquals(List.of("session", "events", "released"), heard);
    }

    @Test
    public void messageIsMarkedProcessedEvenWhenTheTargetThrows() {
        PlayerMessage message = new PlayerMessage((type, payload) -> heard.add(type + " " + payload), 7, "data");
        // Delivered synchronously: the target runs, and the message ends up both processed and
        // delivered.
        new DeferredTask(null, message).run();
        assertEquals(List.of("7 data"), heard);
        assertTrue(message.isProcessed && message.isDelivered);

        PlayerException failure = new PlayerException();
        PlayerMessage throwing = new PlayerMessage((type, payload) -> {
            throw failure;
        }, 1, null);
        // A checked failure in the target comes out wrapped in a RuntimeException, yet the message
        // is still marked processed and the failure is logged.
        RuntimeException thrown = assertThrows(RuntimeException.class, new DeferredTask(null, throwing)::run);
        assertSame(failure, thrown.getCause());
        assertTrue(throwing.isProcessed);
        assertSame(failure, ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0).throwable);
    }

    @Test
    public void noisyBroadcastPausesOnlyWhileTheReceiverIsRegistered() {
        Intent noisy = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        new ReceiverBinding(context, new ComponentListener(player), handler).setEnabled(true);
        context.sendBroadcast(noisy);
        // After idling, the noisy broadcast is handled as command 3 with flag false.
        idle();
        assertEquals(3, player.lastCommand);
        assertFalse(player.lastCommandFlag);

        PlayerImpl other = new PlayerImpl(context, collector, handler);
        ReceiverBinding late = new ReceiverBinding(context, new ComponentListener(other), handler);
        late.setEnabled(true);
        // The event goes straight to onReceive and the binding is disabled before the looper runs,
        // so the posted task must find the binding off and leave the command at -1.
        late.receiver.onReceive(context, noisy);
        late.setEnabled(false);
        idle();
        assertEquals(-1, other.lastCommand);
        // After the second binding is disabled, only the first binding's receiver stays
        // registered.
        assertEquals(1, shadowOf(context).getRegisteredReceivers().size());
    }

    private final List<String> samples = new ArrayList<>();

    /**
     * Fakes a connected active network of the given type and the telephony network country.
     */
    private void network(int type, String country) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso(country);
    }

    /**
     * Builds a meter in the middle of a sample, with the previous type and country, 1000 bytes,
     * one stream and one window sample, then lets 2500 ms pass before the change runs.
     */
    private BandwidthMeter change(boolean reset, int previousType, String country) {
        // Only mobile (6) has its own starting estimate, 5,000,000.
        BandwidthMeter meter = new BandwidthMeter(context, Map.of(6, 5_000_000L), reset);
        meter.listeners.add((elapsedMs, bytes, bitrate) -> samples.add(elapsedMs + " " + bytes + " " + bitrate));
        meter.networkType = previousType;
        meter.countryCode = country;
        meter.sampleBytesTransferred = 1000;
        meter.streamCount = 1;
        meter.sampleStartTimeMs = SystemClock.elapsedRealtime();
        meter.sampleWindow.samples.add(1);
        meter.sampleWindow.totalWeight = 5;
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        // The task applies the observed network change to the meter through its weakly held
        // listener.
        new DeferredTask(13, new NetworkChange(new NetworkListener(meter), new NetworkTypeObserver(context))).run();
        return meter;
    }

    @Test
    public void changeToMobileLooksUpTheCountryAndResetsTheMeter() {
        network(ConnectivityManager.TYPE_MOBILE, "fr");
        BandwidthMeter meter = change(true, 0, null);
        assertEquals(6, meter.networkType);
        assertEquals("FR", meter.countryCode);
        assertEquals(5_000_000L, meter.bitrateEstimate);
        // The reset first reports the finished sample: 2500 ms, 1000 bytes and the new mobile
        // estimate.
        assertEquals(List.of("2500 1000 5000000"), samples);
        assertEquals(SystemClock.elapsedRealtime(), meter.sampleStartTimeMs);
        assertEquals(0, meter.sampleBytesTransferred);
        assertTrue(meter.sampleWindow.samples.isEmpty());
        assertEquals(0, meter.sampleWindow.totalWeight);
    }

    @Test
    public void skippedChangesLeaveTheMeterAlone() {
        network(ConnectivityManager.TYPE_MOBILE, "fr");
        // With reset off, the stored type 2 is kept.
        assertEquals(2, change(false, 2, null).networkType);
        // The type is the same as before, so nothing resets and the bytes stay 1000.
        assertEquals(1000, change(true, 6, "DE").sampleBytesTransferred);
        network(ConnectivityManager.TYPE_BLUETOOTH, "fr");
        BandwidthMeter other = change(true, 0, null);
        // Bluetooth maps to 8: the type is taken, but the country stays null and nothing resets.
        assertEquals(8, other.networkType);
        assertNull(other.countryCode);
        assertEquals(1000, other.sampleBytesTransferred);
        // None of the three changes reported a sample.
        assertTrue(samples.isEmpty());

        BandwidthMeter meter = new BandwidthMeter(context, Map.of(), true);
        NetworkChange collected = new NetworkChange(new NetworkListener(meter), new NetworkTypeObserver(context));
        // With the listener reference cleared, the change finds no meter and leaves its type at 0.
        collected.listenerReference.clear();
        new DeferredTask(13, collected).run();
        assertEquals(0, meter.networkType);
    }

    @Test
    public void emptyNetworkCountryFallsBackToTheDefaultLocale() {
        // An empty telephony country makes the lookup use the default locale's country.
        network(ConnectivityManager.TYPE_WIFI, "");
        assertEquals(Locale.getDefault().getCountry(), change(true, 0, null).countryCode);
    }
}
