/*
 * Checked exception that wraps an underlying cause together with the media format involved.
 */
package media.player;

import model.Format;

public final class PlaybackException extends Exception {
    public final Format format;

    public PlaybackException(Exception cause, Format format) {
        super(cause);
        this.format = format;
    }
}
