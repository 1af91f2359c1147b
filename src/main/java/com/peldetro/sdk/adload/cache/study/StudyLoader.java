package com.peldetro.sdk.adload.cache.study;

import android.content.Context;

import com.peldetro.common.DelayedTask;
import com.peldetro.common.keys.util.TaskUtils;
import com.peldetro.common.tool.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Learns per ad key how long to wait after a failed load, refuses loads of the key until then,
 * and hands back the keys whose wait is over.
 */
public class StudyLoader {

    public interface ListCallback {
        void onListLoaded(List<String> list);
    }

    public interface RecordCallback {
        void onRecord(StudyRecord record);
    }

    private static final long CHECK_INTERVAL_MS = 60 * 1000;
    /**
     * The wait after a network error with no cool-down of its own, once per kept failure.
     */
    private static final long NETWORK_ERROR_WAIT_MS = 15 * 1000;

    private final Map<String, StudyRecord> records = new ConcurrentHashMap<>();
    private ListCallback listCallback;
    private Context context;
    private volatile boolean running;

    private final DelayedTask checkTask = new DelayedTask(new Runnable() {
        @Override
        public void run() {
            handBackDueKeys();
            if (running) {
                TaskUtils.postDelayed(checkTask, CHECK_INTERVAL_MS);
            }
        }
    });

    public void setListCallback(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    public void start(Context context) {
        this.context = context;
        running = true;
        resume();
    }

    public void stop() {
        running = false;
        TaskUtils.removeCallbacks(checkTask);
    }

    /**
     * Checks at once, then from time to time, while running.
     */
    public void resume() {
        if (running) {
            TaskUtils.removeCallbacks(checkTask);
            TaskUtils.postDelayed(checkTask, 0);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isLoadAllowed(String key, String network) {
        StudyRecord record = records.get(key);
        return record == null || !record.isCoolingDown(System.currentTimeMillis());
    }

    public void markLoaded(String key) {
        StudyRecord record = records.get(key);
        if (record != null) {
            synchronized (record) {
                record.success = true;
                record.coolDownMs = 0;
            }
        }
    }

    /**
     * Records a failed load of the key. Keeping the count adds coolDownAdd to the cool-down;
     * otherwise count and cool-down start over from this failure. A network error with nothing to
     * add waits a short time per kept failure. The callback may change the record.
     */
    public void scheduleRetry(String key, String network, long coolDownAdd, boolean isNetworkErr,
                              boolean keepFailCount, RecordCallback callback) {
        StudyRecord record = records.computeIfAbsent(key, k -> new StudyRecord());
        synchronized (record) {
            if (keepFailCount) {
                record.keepFailCount++;
                record.coolDownMs += coolDownAdd;
            } else {
                record.keepFailCount = 1;
                record.coolDownMs = coolDownAdd;
            }
            if (isNetworkErr && coolDownAdd == 0) {
                record.coolDownMs = NETWORK_ERROR_WAIT_MS * record.keepFailCount;
            }
            record.success = false;
            record.handedBack = false;
            record.failTime = System.currentTimeMillis();
            if (callback != null) {
                callback.onRecord(record);
            }
        }
    }

    public void removeKey(String key) {
        records.remove(key);
    }

    public void clear() {
        records.clear();
    }

    private void handBackDueKeys() {
        if (listCallback == null || !NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        long now = System.currentTimeMillis();
        List<String> due = new ArrayList<>();
        for (Map.Entry<String, StudyRecord> entry : records.entrySet()) {
            StudyRecord record = entry.getValue();
            synchronized (record) {
                if (!record.success && !record.handedBack && !record.isCoolingDown(now)) {
                    record.handedBack = true;
                    due.add(entry.getKey());
                }
            }
        }
        if (!due.isEmpty()) {
            listCallback.onListLoaded(due);
        }
    }
}
