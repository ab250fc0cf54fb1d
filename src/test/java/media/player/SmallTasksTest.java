package media.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.*;
import android.content.*;
import android.content.res.*;
import android.os.*;
import android.view.*;
import androidx.lifecycle.*;
import appevents.*;
import audio.*;
import com.facebook.appevents.*;
import com.facebook.appevents.codeless.*;
import com.facebook.appevents.suggestedevents.*;
import components.*;
import executors.*;
import io.flutter.embedding.engine.*;
import io.flutter.plugin.platform.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.capture.*;
import java.time.*;
import java.util.*;
import java.util.stream.*;
import kotlin.jvm.functions.*;
import loader.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class SmallTasksTest {
    /**
     * Ordered trace of callbacks; JUnit makes a new instance per test, so each test starts with it
     * empty.
     */
    private final List<Object> heard = new ArrayList<>();

    /**
     * Runs the task on the test thread, so its effects are visible as soon as this returns.
     */
    private static void run(int kind, Object payload) {
        new DeferredTask(kind, payload).run();
    }

    @Test
    public void sinkListenerHearsEachCallback() {
        SinkController controller = new SinkController(new SinkListener() {
            public void onFirstFrameRendered() { heard.add("first frame"); }
            public void onFrameDropped() { heard.add("dropped"); }
            public void onEndOfStream() { heard.add("end"); }
        });
        // Judging by the expected trace, callback 0 gives "first frame", callback 5 gives
        // "dropped" and task kind 0 gives "end".
        new DeferredCallback(new SinkHandle(controller), 0).run();
        new DeferredCallback(new SinkHandle(controller), 5).run();
        run(0, controller);
        // InlineExecutor(0) drops its task, so "dropped task" must never appear; InlineExecutor(1)
        // runs it at once.
        new InlineExecutor(0).execute(() -> heard.add("dropped task"));
        new InlineExecutor(1).execute(() -> heard.add("inline task"));
        assertEquals(List.of("first frame", "dropped", "end", "inline task"), heard);
    }

    @Test
    public void serialExecutorRunsOneAtATimeInOrderPastAThrowingTask() {
        // Each pass the executor hands out is logged as "pass" and run inline, which makes the
        // executor's scheduling visible in the trace.
        SerialExecutor serial = new SerialExecutor(pass -> {
            heard.add("pass");
            new InlineExecutor(1).execute(pass);
        });
        assertThrows(IllegalStateException.class, () -> serial.execute(() -> {
            serial.execute(() -> {
                throw new IllegalStateException();
            });
            serial.execute(() -> heard.add("c"));
            heard.add("a");
        }));
        // The two nested calls only queue work while the outer task runs, so "a" comes first; the
        // throwing task does not stop "c" from running, its exception still reaches the outer
        // caller, and running ends false.
        assertEquals(List.of("pass", "pass", "pass", "a", "pass", "pass", "c"), heard);
        assertFalse(serial.running.get());
    }

    @Test
    public void callerCallbacksCountersAndVsync() {
        PendingCounter counter = new PendingCounter(2);
        // Kind 1 takes one off the pending count, 2 to 1.
        run(1, counter);
        assertEquals(1, counter.pendingCount);
        VsyncListener vsync = new VsyncListener(Choreographer.getInstance());
        run(2, vsync);
        // Advancing the main looper by 20 ms lets the Choreographer deliver a frame, which stores
        // a nonzero frame time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(vsync.frameTimeNanos > 0);

        run(5, (appevents.EventTask) () -> heard.add("performed"));
        run(10, (tasks.ErrorListener) () -> heard.add("error"));
        run(22, (views.RefreshingView) () -> heard.add("refreshed"));
        run(21, new DeferredAction(() -> heard.add("action")));
        // Kind 8 drains the queue in insertion order, so "w1" comes before "w2".
        WorkQueue work = new WorkQueue();
        work.queue.add(() -> heard.add("w1"));
        work.queue.add(() -> heard.add("w2"));
        run(8, work);
        Bundle state = new Bundle();
        Screen screen = new Screen(new ViewOwner(heard::add), state);
        run(6, screen);
        // Kind 6 hands the saved Bundle to the owner's consumer, where it shows up in heard, and
        // clears the screen's reference.
        assertNull(screen.savedState);
        IllegalStateException failure = new IllegalStateException();
        // Kind 9 passes the result to the consumer; when the supplier throws, the same exception
        // object is passed instead, and run itself does not throw.
        run(9, new ResultDelivery(heard::add, () -> "value"));
        run(9, new ResultDelivery(heard::add, () -> {
            throw failure;
        }));
        assertEquals(List.of("performed", "error", "refreshed", "action", "w1", "w2", state, "value", failure), heard);
    }

    @Test
    public void oneShotRunnerRunsOnceAndStaysPendingWhenItThrows() {
        OneShotRunner runner = new OneShotRunner(() -> heard.add("once"));
        // The second run does nothing, so "once" appears a single time.
        run(20, runner);
        run(20, runner);
        assertEquals(List.of("once"), heard);
        Runnable throwing = () -> {
            throw new IllegalStateException();
        };
        OneShotRunner failing = new OneShotRunner(throwing);
        assertThrows(IllegalStateException.class, () -> run(20, failing));
        // A throwing run keeps the runnable pending, so a later run would try it again.
        assertSame(throwing, failing.pendingRunnable);
    }

    @Test
    public void outputMonitorTimesOutFromThreeHundredMilliseconds() {
        AudioOutput output = new AudioOutput();
        OutputMonitor monitor = new OutputMonitor(new OutputOwner(output));
        // 299,999 µs is just below the 300 ms threshold, so no timeout; 300,000 meets it, times
        // out and resets the idle time to 0.
        monitor.idleDurationUs = 299_999;
        run(28, monitor);
        assertFalse(output.timedOut);
        monitor.idleDurationUs = 300_000;
        run(28, monitor);
        assertTrue(output.timedOut);
        assertEquals(0, monitor.idleDurationUs);
    }

    @Test
    public void hostCallsArriveWithTheCallersArguments() {
        Object[] args = {new ViewObserver(), new FlushReason(), new Bundle(), new EventRequest(), new CodelessMatcher()};
        AppComponentsBreadcrumbsIntegration integration = new AppComponentsBreadcrumbsIntegration();
        Configuration configuration = new Configuration();
        BufferCaptureStrategy strategy = new BufferCaptureStrategy();
        Function2<Object, Object, Object> function = (a, b) -> a;
        Context context = RuntimeEnvironment.getApplication();
        // Clears earlier log lines so only the calls below are compared.
        ShadowLog.clear();
        new DeferredTask(4, new LoaderTask(new LoaderState(new FlutterJNI()))).run();
        int[] kinds = {7, 16, 17, 18, 19};
        // Pairs each kind with the argument at the same index, e.g. kind 7 with the ViewObserver
        // and kind 19 with the CodelessMatcher.
        for (int i = 0; i < kinds.length; i++) {
            new DeferredTask(kinds[i], args[i]).run();
        }
        new DeferredTask(29, new r_2()).run();
        new TaskRunnable(12L, "Main", context).run();
        new TaskRunnable(integration, 13L, configuration).run();
        new TaskRunnable(strategy, function, 14L, 3).run();

        assertEquals(List.of("FlutterJNI: prefetchDefaultFontManager", "ViewObserver: a " + args[0],
                "AppEventQueue: b " + args[1], "UserDataStore: a " + args[2],
                "AppEventsConversionsAPITransformerWebRequests: a " + args[3], "CodelessMatcher: a " + args[4],
                "r_2: d false", "ActivityLifecycleTracker: b 12 Main " + context,
                "AppComponentsBreadcrumbsIntegration: a " + integration + " 13 " + configuration,
                "BufferCaptureStrategy: a " + strategy + " " + function + " 14"),
                ShadowLog.getLogs().stream().map(log -> log.tag + ": " + log.msg).collect(Collectors.toList()));
    }

    /**
     * Moves the registry to RESUMED, sets both counters, then runs kind 14 so the test can see
     * which of pause and stop it sent.
     */
    private static ProcessLifecycleOwner resumedOwner(int resumed, int started) {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        owner.resumedCounter = resumed;
        owner.startedCounter = started;
        new DeferredTask(14, owner).run();
        return owner;
    }

    @Test
    public void processLifecyclePausesThenStops() {
        // With nothing resumed but one started, only pause is sent, so the state steps back to
        // STARTED; with both counters zero, stop follows and the state reaches CREATED; with one
        // resumed, neither is sent.
        ProcessLifecycleOwner paused = resumedOwner(0, 1);
        assertEquals(Lifecycle.State.STARTED, paused.registry.state);
        assertTrue(paused.pauseSent && !paused.stopSent);
        ProcessLifecycleOwner stopped = resumedOwner(0, 0);
        assertEquals(Lifecycle.State.CREATED, stopped.registry.state);
        assertTrue(stopped.pauseSent && stopped.stopSent);
        ProcessLifecycleOwner neither = resumedOwner(1, 0);
        assertEquals(Lifecycle.State.RESUMED, neither.registry.state);
        assertFalse(neither.pauseSent || neither.stopSent);
    }
}
