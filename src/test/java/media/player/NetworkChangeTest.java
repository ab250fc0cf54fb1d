package media.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.net.*;
import android.os.*;
import android.telephony.*;
import bandwidth.*;
import java.time.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> samples = new ArrayList<>();

    private void network(int type, String country) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso(country);
    }

    private BandwidthMeter change(boolean reset, int previousType, String country) {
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
        assertEquals(List.of("2500 1000 5000000"), samples);
        assertEquals(SystemClock.elapsedRealtime(), meter.sampleStartTimeMs);
        assertEquals(0, meter.sampleBytesTransferred);
        assertTrue(meter.sampleWindow.samples.isEmpty());
        assertEquals(0, meter.sampleWindow.totalWeight);
    }

    @Test
    public void skippedChangesLeaveTheMeterAlone() {
        network(ConnectivityManager.TYPE_MOBILE, "fr");
        assertEquals(2, change(false, 2, null).networkType);
        assertEquals(1000, change(true, 6, "DE").sampleBytesTransferred);
        network(ConnectivityManager.TYPE_BLUETOOTH, "fr");
        BandwidthMeter other = change(true, 0, null);
        assertEquals(8, other.networkType);
        assertNull(other.countryCode);
        assertEquals(1000, other.sampleBytesTransferred);
        assertTrue(samples.isEmpty());

        BandwidthMeter meter = new BandwidthMeter(context, Map.of(), true);
        NetworkChange collected = new NetworkChange(new NetworkListener(meter), new NetworkTypeObserver(context));
        collected.listenerReference.clear();
        new DeferredTask(13, collected).run();
        assertEquals(0, meter.networkType);
    }

    @Test
    public void emptyNetworkCountryFallsBackToTheDefaultLocale() {
        network(ConnectivityManager.TYPE_WIFI, "");
        assertEquals(Locale.getDefault().getCountry(), change(true, 0, null).countryCode);
    }
}
