/*
 * Looks up the audio manager and upper-cases country codes.
 */
package system;

import android.content.Context;
import android.media.AudioManager;

import java.util.Locale;

public final class SystemUtils {
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static String normalizeCountryCode(String country) {
        // Locale.US keeps the result the same under any default locale; "fr" becomes "FR".
        return country == null ? null : country.toUpperCase(Locale.US);
    }
}
