/*
 * Gives the SDK two places to run work: a Handler on the main looper for immediate or delayed
 * tasks, and one shared background thread. postDelayed and removeCallbacks keep a DelayedTask's
 * scheduled flag in step with whether it is still waiting.
 */
package com.peldetro.common.keys.util;

import android.os.Handler;
import android.os.Looper;

import com.peldetro.common.DelayedTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main thread, now or later, and on one background worker thread.
 */
public class TaskUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so work tasks never overlap and run in submission order.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void postDelayed(DelayedTask task, long delayMs) {
        // The flag is set before posting, so the task cannot run before it is marked scheduled.
        task.setScheduled(true);
        mainHandler.postDelayed(task, delayMs);
    }

    public static void removeCallbacks(DelayedTask task) {
        mainHandler.removeCallbacks(task);
        task.setScheduled(false);
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        worker.execute(runnable);
    }
}
