/*
 * Declares the contract for a sink of decoded video frames. It covers queuing and rendering
 * frames, managing the output surface, scaling, playback speed and listeners, and moving through
 * start, flush, reset and release.
 */
package media.player;

import android.view.Surface;

import java.util.List;

import model.Format;

import util.SurfaceSize;

public interface VideoSink {
    void clearPending();

    void flush();

    Surface getSurface();

    boolean isEnded();

    boolean isInitialized();

    void queueFrame(Format format, long startPositionUs, int type, List list);

    void release();

    /**
     * Rendering failures are raised as the checked PlaybackException, which keeps the format
     * involved alongside the cause.
     */
    void render(long position, long elapsedRealtime) throws PlaybackException;

    void reset();

    void resetSurface();

    void setDeliverFrames(boolean deliver);

    void setEffects(List effects);

    void setListener(SinkListener listener);

    void setOutputListener(OutputListener listener);

    void setOutputSurface(Surface surface, SurfaceSize size);

    void setPlaybackSpeed(float speed);

    void setScalingMode(int scalingMode);

    void setStarted(boolean started);

    void setStartTime(long startTimeUs);

    void signalEndOfStream();

    void start();

    boolean supportsFormat(Format format);

    boolean tryReleaseFrame(boolean force);

    boolean renderOutput(long renderTimeNs, FrameOutput output);
}
