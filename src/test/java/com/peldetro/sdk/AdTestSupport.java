/*
 * Base for the Robolectric tests: before each test it initialises the SDK against the test
 * application, turns SDK logging off, and creates a new AdLoadManager and Listener, so loaded ads
 * and callbacks from one test don't reach the next through these fields. Subclasses hand ads over
 * with load(), which queues the ad with the manager and then runs the main looper, and read the
 * outcome from the listener's queues. idle and idleFor drive Robolectric's main looper, and
 * idleFor also waits on the SDK's worker thread, so timed work scheduled on either thread has run
 * before a test checks.
 */
package com.peldetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldetro.common.keys.util.TaskUtils;
import com.peldetro.sdk.adapter.model.AdInfo;
import com.peldetro.sdk.adapter.model.AdType;
import com.peldetro.sdk.adload.cache.AdLoadManager;
import com.peldetro.sdk.adload.cache.LoadCallback;
import com.peldetro.sdk.adload.config.AdPlacement;
import com.peldetro.sdk.debug.LogSwitch;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Starts the SDK as an app does and gives each test a new AdLoadManager and listener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestSupport {

    /**
     * Shared by every subclass; the placement name and ad type appear in the log lines and report
     * events that tests match, such as "level_end" with "[interstitial]" and "extra_life" with
     * "[reward]".
     */
    protected static final AdPlacement INTERSTITIAL = new AdPlacement("level_end", AdType.INTERSTITIAL);
    protected static final AdPlacement REWARD = new AdPlacement("extra_life", AdType.REWARDVIDEO);

    protected AdLoadManager manager;
    protected Listener listener;

    @Before
    public void startSdk() {
        OpenUpSDK.init(RuntimeEnvironment.getApplication());
        // Tests that read log output must turn logging back on themselves.
        LogSwitch.setEnabled(false);
        manager = new AdLoadManager();
        listener = new Listener();
    }

    /** Runs what the main thread has due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the clock on in steps of 10 s, running what falls due on the main thread and letting
     * the worker thread finish after each step.
     */
    protected static void idleFor(long seconds) throws InterruptedException {
        // Each pass moves the clock at most 10 s, so for 25 s the steps are 10, 10 and 5, and
        // main-thread timers and worker-thread follow-up work interleave close to how they would
        // in real time.
        for (long step = 0; step < seconds; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Math.min(10, seconds - step), TimeUnit.SECONDS);
            // Waits up to 5 s for a countDown posted to the worker thread, giving work the step
            // handed to that thread a chance to run; if the wait runs out the loop goes on without
            // failing.
            CountDownLatch drained = new CountDownLatch(1);
            TaskUtils.runOnWorkThread(drained::countDown);
            drained.await(5, TimeUnit.SECONDS);
        }
    }

    /** The lines logged under the tag, one a line. */
    protected static String logs(String tag) {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.append(item.msg).append('\n');
        }
        return logs.toString();
    }

    protected void load(AdPlacement placement, AdInfo info) {
        // putAdToLoad2 can leave the network's answer queued on the main looper; idle() runs it,
        // so the result is normally in the listener by the time this returns.
        manager.putAdToLoad2(placement, info, listener);
        idle();
    }

    protected void assertResult(String expected) throws InterruptedException {
        // next() waits up to 5 s and gives null if nothing came, so a missing result fails as a
        // mismatch with null instead of hanging the test.
        assertEquals(expected, listener.next());
    }

    /** Records what the manager reports: results in order, revenue events apart. */
    public static class Listener implements LoadCallback<AdInfo> {
        /**
         * Results and revenue events go to separate queues, so tests read results in order without
         * revenue lines in between.
         */
        public final BlockingQueue<String> results = new LinkedBlockingQueue<>();
        public final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override
        public void onLoaded(AdInfo ad) {
            results.add("loaded " + ad.getKey());
        }

        @Override
        public void onError(AdInfo ad, String message) {
            results.add("error " + message);
        }

        @Override
        public void onEvent(AdInfo ad, double revenue, String network, String adId) {
            // Records which thread delivered the event, ending it with "main" or "worker", so
            // tests can check where revenue is passed on.
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            events.add(ad.getKey() + " " + revenue + " " + network + " " + adId + (onMain ? " main" : " worker"));
        }

        public String next() throws InterruptedException {
            return results.poll(5, TimeUnit.SECONDS);
        }
    }
}
