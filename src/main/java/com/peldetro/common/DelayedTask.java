package com.peldetro.common;

/**
 * A task for TaskUtils.postDelayed. It counts as scheduled from the moment it is posted until it
 * runs or is removed.
 */
public class DelayedTask implements Runnable {

    private final Runnable runnable;
    private volatile boolean scheduled;

    public DelayedTask(Runnable runnable) {
        this.runnable = runnable;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    @Override
    public void run() {
        scheduled = false;
        runnable.run();
    }
}
