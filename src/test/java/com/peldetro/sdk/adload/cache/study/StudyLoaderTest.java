/*
 * Drives StudyLoader without the manager: scheduleRetry records a failure for a key with a
 * cool-down and a kept-failure flag, and hands the record to a callback that may edit it;
 * isLoadAllowed says whether the key's cool-down is over; markLoaded and removeKey end a record.
 * After start with a context, keys whose cool-down is due are handed to the list callback while
 * the device is online; stop halts that, and resume or another start picks it up again.
 */
package com.peldetro.sdk.adload.cache.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.peldetro.sdk.AdTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class StudyLoaderTest extends AdTestSupport {

    private final StudyLoader loader = new StudyLoader();

    @Test
    public void keptFailuresAddUpAndOthersStartOver() {
        StringBuilder seen = new StringBuilder();
        // Logs each record as coolDownMs/keepFailCount after the call.
        StudyLoader.RecordCallback record = r -> seen.append(r.coolDownMs).append('/').append(r.keepFailCount).append(' ');
        loader.scheduleRetry("k", "facebook", 60000, false, true, record);
        loader.scheduleRetry("k", "facebook", 60000, false, true, record);
        loader.scheduleRetry("k", "facebook", 30000, false, false, record);
        loader.scheduleRetry("k", "facebook", 0, true, true, record);
        loader.scheduleRetry("k", "facebook", 0, true, false, record);
        // Trace: kept 60000 gives 60000/1; kept again adds 60000 for 120000/2; a failure that is
        // not kept starts over at 30000/1; with the fourth argument true and 0 ms asked, a kept
        // failure gives 30000/2 and one that is not kept gives 15000/1.
        assertEquals("60000/1 120000/2 30000/1 30000/2 15000/1 ", seen.toString());
    }

    @Test
    public void keyWaitsOutItsCoolDownUnlessItLoaded() throws Exception {
        assertTrue(loader.isLoadAllowed("k", "admob"));
        // The callback cuts the cool-down to 20000, so the key is allowed after 20 s even though
        // 60000 was asked.
        loader.scheduleRetry("k", "admob", 60000, false, false, r -> r.coolDownMs = 20000);
        assertFalse(loader.isLoadAllowed("k", "admob"));
        idleFor(20);
        assertTrue(loader.isLoadAllowed("k", "admob"));

        loader.scheduleRetry("k", "admob", 60000, false, false, null);
        // A load ends the record at once, and so does removeKey for a kept failure.
        loader.markLoaded("k");
        assertTrue(loader.isLoadAllowed("k", "admob"));
        loader.scheduleRetry("k", "admob", 60000, false, true, null);
        loader.removeKey("k");
        assertTrue(loader.isLoadAllowed("k", "admob"));
    }

    @Test
    public void dueKeysAreHandedBackOncePerFailureWhileOnline() throws Exception {
        LinkedBlockingQueue<List<String>> lists = new LinkedBlockingQueue<>();
        loader.setListCallback(lists::add);
        loader.start(RuntimeEnvironment.getApplication());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        loader.scheduleRetry("k", "vungle", 60000, false, false, null);
        loader.scheduleRetry("done", "vungle", 60000, false, false, null);
        loader.markLoaded("done");

        // With no active network, due keys are not handed back even 120 s later; once online
        // again, resume delivers "k" but not "done", which was marked loaded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        idleFor(120);
        assertNull(lists.poll());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        loader.resume();
        idle();
        assertEquals("[k]", String.valueOf(lists.poll()));
        // A failure is handed back only once; it is not repeated while the key waits.
        idleFor(120);
        assertNull(lists.poll());

        loader.scheduleRetry("k", "vungle", 60000, false, false, null);
        // After stop, the due key is held back; a fresh start delivers it at once.
        loader.stop();
        idleFor(120);
        assertNull(lists.poll());
        loader.start(RuntimeEnvironment.getApplication());
        idle();
        assertEquals("[k]", String.valueOf(lists.poll()));
    }
}
