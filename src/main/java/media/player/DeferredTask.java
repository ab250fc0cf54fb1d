/*
 * Runs one of many deferred actions chosen by an integer kind, casting the single payload to the
 * type that kind expects, so a payload of another type throws ClassCastException. Instances are
 * built with a kind and a payload and handed to an executor or handler, and run() performs the
 * action on whatever thread calls it. Several kinds change state held on the payload, such as a
 * serial queue, a bandwidth meter's counters or a lifecycle owner's flags, and only kinds 13 and
 * 25 take a lock here. Kind 3 resubmits itself to keep draining a serial queue, and kind 15
 * reschedules itself to repeat reference cleanup.
 */
package media.player;

import activity.DeferredAction;
import activity.OneShotRunner;

import analytics.AnalyticsCollector;
import analytics.ListenerAction;
import analytics.ListenerEvent;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import appevents.EventRequest;
import appevents.EventTask;

import audio.OutputMonitor;

import bandwidth.BandwidthMeter;
import bandwidth.NetworkListener;
import bandwidth.SampleWindow;

import bridge.ApiHolder;

import callbacks.ReplyHandler;

import channels.MessageChannel;

import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.appevents.suggestedevents.ViewObserver;

import components.ReceiverBinding;
import components.Screen;

import executors.SerialExecutor;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

import loader.LoaderTask;

import playback.PlayerException;
import playback.PlayerImpl;
import playback.PlayerMessage;
import playback.PlayerSession;

import system.StateReceiver;
import system.SystemUtils;

import tasks.ErrorListener;
import tasks.ResultDelivery;
import tasks.ResultFactory;
import tasks.WorkQueue;

import util.HandlerWrapper;
import util.ListenerSet;
import util.Logger;
import util.NetworkChange;
import util.StateHolder;
import util.ValueUpdate;

import views.RefreshingView;

import webview.InstanceManager;
import webview.InstanceManagerApi;
import webview.RemovalCallback;
import webview.TrackedReference;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Cast in run() to the type the kind needs; for kinds 24 and 25 it is the session or the
     * message given to the matching constructor.
     */
    public final Object payload;

    public DeferredTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind 24, which sends an analytics event through the session's collector.
     */
    public DeferredTask(PlayerSession session, int i) {
        this.kind = 24;
        this.payload = session;
    }

    /**
     * Fixes kind 25, which delivers the message to its own target.
     */
    public DeferredTask(PlayerSession session, PlayerMessage message) {
        this.kind = 25;
        this.payload = message;
    }

    @Override
    public final void run() {
        Object obj = this.payload;
        // Every case ends with break, so no branch falls into the next; kind 25 leaves either by
        // break or by throwing.
        switch (kind) {
            case 0:
                ((SinkController) obj).listener.onEndOfStream();
                break;
            case 1:
                ((PendingCounter) obj).pendingCount--;
                break;
            case 2:
                VsyncListener vsyncListener = (VsyncListener) obj;
                vsyncListener.choreographer.postVsyncCallback(vsyncListener);
                break;
            // Runs at most one queued task per run, and the compare-and-set lets only one run
            // proceed at a time; a run that loses it returns without doing anything and leaves the
            // queued work to the run that holds the flag.
            case 3:
                SerialExecutor serialExecutor = (SerialExecutor) obj;
                if (serialExecutor.running.compareAndSet(false, true)) {
                    try {
                        Runnable runnable = serialExecutor.queue.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                        break;
                    } finally {
                        serialExecutor.running.set(false);
                        if (!serialExecutor.queue.isEmpty()) {
                            serialExecutor.executor.execute(new DeferredTask(3, serialExecutor));
                        }
                    }
                } else {
                    break;
                }
            case 4:
                ((LoaderTask) obj).state.flutterJni.prefetchDefaultFontManager();
                break;
            case 5:
                ((EventTask) obj).perform();
                break;
            case 6:
                Screen screen = (Screen) obj;
                screen.viewOwner.stateController.restoreState(screen.savedState);
                // Cleared after use so that a later run does not restore the same state again.
                screen.savedState = null;
                break;
            case 7:
                ViewObserver.a((ViewObserver) obj);
                break;
            case 8:
                WorkQueue.process((WorkQueue) obj);
                break;
            case 9:
                ResultDelivery delivery = (ResultDelivery) obj;
                delivery.callback.onResult(ResultFactory.create(delivery.source));
                break;
            case 10:
                ((ErrorListener) obj).onError();
                break;
            case 11:
                ReceiverBinding binding = (ReceiverBinding) obj;
                binding.context.unregisterReceiver(binding.receiver);
                break;
            case 12:
                StateReceiver receiver = (StateReceiver) obj;
                // The command is issued only while the manager reports its receiver as registered;
                // otherwise the run does nothing.
                if (receiver.manager.receiverRegistered) {
                    receiver.listener.player.handleCommand(3, false);
                    break;
                } else {
                    break;
                }
            case 13:
                NetworkChange networkChange = (NetworkChange) obj;
                // The listener is held through a reference that can be cleared, and once it is
                // gone the network change is ignored.
                NetworkListener networkListener = networkChange.listenerReference.get();
                if (networkListener != null) {
                    int networkType = networkChange.observer.getNetworkType();
                    BandwidthMeter meter = networkListener.meter;
                    // Everything below runs under the meter's lock, so the network type, country,
                    // estimate and sample counters change together.
                    synchronized (meter) {
                        int previousType = meter.networkType;
                        // Stops when a known type was already set and reset on type change is off,
                        // or when the type is unchanged and a country is known. A previous type of
                        // 0 never trips the first test, so previous 0 and new 2 goes on to update.
                        if ((previousType != 0 && !meter.resetOnNetworkTypeChange) || (previousType == networkType && meter.countryCode != null)) {
                            break;
                        } else {
                            meter.networkType = networkType;
                            // Types 0, 1 and 8 are only taken: no country lookup and no reset
                            // of the estimate.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country is looked up only once and then kept: the telephony
                                // network country is used, or the default locale's country when
                                // that is empty or unavailable, and the result is normalized
                                // before it is stored.
                                if (meter.countryCode == null) {
                                    Context context = meter.context;
                                    String networkCountryIso = null;
                                    if (context != null) {
                                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                        networkCountryIso = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
                                    }
                                    if (TextUtils.isEmpty(networkCountryIso)) {
                                        networkCountryIso = Locale.getDefault().getCountry();
                                    }
                                    meter.countryCode = SystemUtils.normalizeCountryCode(networkCountryIso);
                                }
                                // The estimate restarts at the initial value for the new type, and
                                // the bytes gathered so far are reported along with it before the
                                // counters reset.
                                meter.bitrateEstimate = meter.getInitialBitrateEstimate(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Time counts only while at least one stream is active, and with
                                // none it is reported as 0; a start at 1000 ms and a current time
                                // of 1750 ms with one stream gives 750.
                                int sampleElapsedMs = meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0;
                                meter.maybeNotifyBandwidthSample(meter.sampleBytesTransferred, meter.bitrateEstimate, sampleElapsedMs);
                                // Sample and total counters restart from now, so later figures
                                // cover only traffic after the type change.
                                meter.sampleStartTimeMs = elapsedRealtime;
                                meter.sampleBytesTransferred = 0L;
                                meter.totalBytesTransferred = 0L;
                                meter.totalElapsedTimeMs = 0L;
                                // The window is emptied and its bookkeeping fields are set back to
                                // their starting values, so it begins again with no samples.
                                SampleWindow sampleWindow = meter.sampleWindow;
                                sampleWindow.samples.clear();
                                sampleWindow.sortOrder = -1;
                                sampleWindow.nextSampleIndex = 0;
                                sampleWindow.totalWeight = 0;
                            }
                        }
                    }
                }
                break;
            case 14:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry registry = processLifecycleOwner.registry;
                // When no activity is resumed or started, ON_PAUSE is sent first and marks the
                // pause as sent, so ON_STOP follows in the same run.
                if (processLifecycleOwner.resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs both no started activities and a pause already sent, and that
                // pause may come from this run or from an earlier one.
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.stopSent = true;
                }
                break;
            case 15:
                InstanceManager instanceManager = (InstanceManager) obj;
                // Once the manager is stopped nothing is drained and the cleanup is not
                // rescheduled, which ends the cycle.
                if (!instanceManager.stopped) {
                    while (true) {
                        // Drains without blocking every reference that has been enqueued, since
                        // poll returns null once the queue is empty.
                        TrackedReference reference = (TrackedReference) instanceManager.referenceQueue.poll();
                        if (reference == null) {
                            // With the queue empty, the same cleanup is scheduled again after the
                            // interval, so draining repeats until the manager stops.
                            instanceManager.handler.postDelayed(instanceManager.cleanupRunnable, instanceManager.cleanupIntervalMs);
                            break;
                        } else {
                            // A reference with no recorded id is simply dropped. With an id, the
                            // instance leaves both the weak and the strong maps, and the removal
                            // is sent over the message channel as a one-element list that holds
                            // the id.
                            Long identifier = instanceManager.referenceIds.remove(reference);
                            if (identifier != null) {
                                instanceManager.weakInstances.remove(identifier);
                                instanceManager.strongInstances.remove(identifier);
                                ApiHolder apiHolder = instanceManager.apiHolder;
                                InstanceManagerApi api = apiHolder.api;
                                RemovalCallback callback = new RemovalCallback(identifier.longValue());
                                new MessageChannel(api.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", InstanceManagerApi.codec.getValue(), null, 3).send(CollectionsKt.listOf(identifier), new ReplyHandler(19, callback));
                            }
                        }
                    }
                }
                break;
            case 16:
                AppEventQueue.b((FlushReason) obj);
                break;
            case 17:
                UserDataStore.a((Bundle) obj);
                break;
            case 18:
                AppEventsConversionsAPITransformerWebRequests.a((EventRequest) obj);
                break;
            case 19:
                CodelessMatcher.a((CodelessMatcher) obj);
                break;
            case 20:
                OneShotRunner runner = (OneShotRunner) obj;
                Runnable pendingRunnable = runner.pendingRunnable;
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    // Cleared only after the runnable returns, so a later post of the same runner
                    // finds nothing to run.
                    runner.pendingRunnable = null;
                }
                break;
            case 21:
                DeferredAction.execute((DeferredAction) obj);
                break;
            case 22:
                RefreshingView view = (RefreshingView) obj;
                view.refresh();
                break;
            case 23:
                PlayerImpl player = (PlayerImpl) obj;
                StateHolder sessionState = player.audioSessionState;
                int audioSessionId = SystemUtils.getAudioManager(player.context).generateAudioSessionId();
                // Generation failure returns AudioManager.ERROR, which is stored as 0; any other
                // id is stored unchanged.
                Integer sessionId = (Integer) (sessionState.value = audioSessionId == AudioManager.ERROR ? 0 : audioSessionId);
                ValueUpdate update = new ValueUpdate(sessionState, sessionId, 0);
                HandlerWrapper handlerWrapper = sessionState.handler;
                // The update is posted only while the handler's looper thread is alive; once that
                // thread has ended, the new id stays stored but no update is sent.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(update);
                    break;
                }
                break;
            case 24:
                PlayerSession session = (PlayerSession) obj;
                AnalyticsCollector sessionCollector = session.analyticsCollector;
                sessionCollector.sendEvent(sessionCollector.createCurrentEventTime(), 1034, new ListenerEvent(14));
                break;
            case 25:
                PlayerMessage message = (PlayerMessage) obj;
                try {
                    // Synchronizes with the thread that posted the message.
                    synchronized (message) {
                    }
                    // The finally block marks the message as processed whether or not the target
                    // throws.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                        break;
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (PlayerException exception) {
                    // A PlayerException from the target is logged and then rethrown unchecked, so
                    // it reaches the thread running this task instead of being swallowed.
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
            case 26:
                AnalyticsCollector collector = (AnalyticsCollector) obj;
                collector.sendEvent(collector.createCurrentEventTime(), 1028, new ListenerEvent(22));
                collector.listeners.release();
                break;
            case 27:
                ((ListenerSet) obj).sendEvent(-1, new ListenerAction(16));
                break;
            case 28:
                OutputMonitor monitor = (OutputMonitor) obj;
                // 300000 µs is 300 ms of idle output. For example, 350000 marks the output as
                // timed out and resets the idle time to 0 so counting starts over, while 299999
                // leaves both unchanged.
                if (monitor.idleDurationUs >= 300000) {
                    monitor.owner.output.timedOut = true;
                    monitor.idleDurationUs = 0L;
                    break;
                }
                break;
            // Any kind outside 0 to 28 ends up here.
            default:
                ((io.flutter.plugin.platform.r_2) obj).d(false);
                break;
        }
    }
}
