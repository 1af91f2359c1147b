/*
 * Runs AdLoadManager with the load study on: the study records failed loads per key, refuses
 * further requests for that key with REFUSED until a cool-down passes, and then retries the load
 * itself, reporting to the listener. The tests pin down which failures it records: a no-fill (code
 * 1001) at once for an hour, an unknown code from the second failure on, a missing adapter for 15
 * minutes, and timeout or network errors (codes 0, 2 and NETWORK_FAILURE here) not at all. They
 * also check how the cool-down grows, that going to the foreground re-checks at once, and that
 * clearing unused ads or disabling the study ends refusals.
 */
package com.peldetro.sdk.adload;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peldetro.sdk.AdTestSupport;
import com.peldetro.sdk.adapter.model.AdInfo;
import com.peldetro.sdk.adload.config.AdConfigManager;
import com.peldetro.sdk.debug.LogSwitch;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import adnetwork.AdNetwork;

public class LoadStudyTest extends AdTestSupport {

    private static final String REFUSED = "error this key refused by load study.";

    @Before
    public void enableStudy() {
        manager.setStudyEnabled(true);
    }

    @Test
    public void noFillKeyIsRefusedForAnHourThenLoadedAgain() throws Exception {
        AdNetwork.setError("study_1", "1001", "No fill");
        AdInfo info = new AdInfo("facebook", "study_1");
        load(INTERSTITIAL, info);
        assertResult("error facebook load failed with code: 1001, message: No fill");
        // The recorded no-fill makes this second request fail at once with REFUSED, without
        // reaching the network.
        load(INTERSTITIAL, info);
        assertResult(REFUSED);

        AdNetwork.setFill("study_1");
        // No new call is made: at 59 minutes the study has not retried, and once the hour is over
        // its own retry brings the fill to the listener.
        idleFor(59 * 60);
        assertNull(listener.results.poll());
        idleFor(2 * 60);
        assertResult("loaded facebook_study_1");
    }

    @Test
    public void unknownFailureLeavesARecordFromTheSecondOn() throws Exception {
        AdNetwork.setError("study_2", "7", "odd failure");
        AdInfo info = new AdInfo("facebook", "study_2");
        load(INTERSTITIAL, info);
        // An unknown code is not recorded the first time, so the second request still reaches the
        // network; that second failure is recorded and the third is refused.
        assertResult("error facebook load failed with code: 7, message: odd failure");
        load(INTERSTITIAL, info);
        assertResult("error facebook load failed with code: 7, message: odd failure");
        load(INTERSTITIAL, info);
        assertResult(REFUSED);
    }

    @Test
    public void timeoutAndNetworkFailuresLeaveNoRecord() throws Exception {
        String[][] cases = {
                {"vungle", "study_3", "0", "Timeout"},
                {"admob", "study_4", "2", "network error"},
                {"chartboost", "study_5", "NETWORK_FAILURE", "offline"},
        };
        for (String[] failure : cases) {
            AdNetwork.setError(failure[1], failure[2], failure[3]);
            AdInfo info = new AdInfo(failure[0], failure[1]);
            String error = "error " + failure[0] + " load failed with code: " + failure[2] + ", message: " + failure[3];
            // Three requests in a row each reach the network and fail with the network's error,
            // showing none of these failures left a record.
            for (int i = 0; i < 3; i++) {
                load(INTERSTITIAL, info);
                assertResult(error);
            }
        }
    }

    @Test
    public void keptFailuresGrowTheCoolDownUntilItIsCut() throws Exception {
        LogSwitch.setEnabled(true);
        AdNetwork.setError("study_6", "1001", "No fill");
        load(INTERSTITIAL, new AdInfo("facebook", "study_6"));
        // Over 3 h 5 min the study retries and keeps failing. Each kept failure adds addtime
        // 3600000 to the cool-down: 3600000 with keepfail 1, then 7200000 with keepfail 2; after
        // the 15000 line, the next kept failure gives 15000 + 3600000 = 3615000 with keepfail 3.
        idleFor(3 * 60 * 60 + 5 * 60);
        String text = logs("AdLogger");
        assertTrue(text, text.contains("loadstudy cdtime:3600000, keepfail:1, addtime:3600000"));
        assertTrue(text, text.contains("loadstudy cdtime:7200000, keepfail:2, addtime:3600000"));
        assertTrue(text, text.contains("loadstudy cdtime:15000, keepfail:2, addtime:3600000"));
        assertTrue(text, text.contains("loadstudy cdtime:3615000, keepfail:3, addtime:3600000"));
    }

    @Test
    public void networkWithNoAdapterIsRefusedForFifteenMinutes() throws Exception {
        AdInfo info = new AdInfo("othernet", "study_7");
        load(INTERSTITIAL, info);
        assertResult("error adapter_factory_return_null");
        // At 14 minutes the key is still refused; by 16 minutes the request reaches the adapter
        // factory again, so the window is 15 minutes.
        idleFor(14 * 60);
        load(INTERSTITIAL, info);
        assertResult(REFUSED);
        idleFor(2 * 60);
        load(INTERSTITIAL, info);
        assertResult("error adapter_factory_return_null");
    }

    @Test
    public void foregroundChecksTheStudyAtOnce() throws Exception {
        AdNetwork.setError("study_8", "7", "odd failure");
        AdInfo info = new AdInfo("facebook", "study_8");
        // Both requests are made before either result is read, and both reach the network; the
        // second failure makes the record, so the third request is refused.
        load(INTERSTITIAL, info);
        load(INTERSTITIAL, info);
        listener.next();
        listener.next();
        load(INTERSTITIAL, info);
        assertResult(REFUSED);
        // No retry happens within 20 s of the refusal on its own.
        idleFor(20);
        assertNull(listener.results.poll());
        // Going to the foreground checks the study at once, and the retry reaches the network and
        // fails again.
        manager.setForeground(true);
        idle();
        assertResult("error facebook load failed with code: 7, message: odd failure");
    }

    @Test
    public void disablingOrClearingTheStudyEndsItsRefusals() throws Exception {
        AdNetwork.setError("study_9", "1001", "No fill");
        AdInfo info = new AdInfo("facebook", "study_9");
        String error = "error facebook load failed with code: 1001, message: No fill";
        AdConfigManager.getInstance().setAdInfos(Collections.singletonList(info));
        load(INTERSTITIAL, info);
        assertResult(error);
        // The key is in the config but not loaded, so clearUnusedAds removes only its study
        // record; the next request reaches the network instead of being refused.
        manager.clearUnusedAds();
        load(INTERSTITIAL, info);
        assertResult(error);

        // The repeated no-fill is recorded again, so this one is refused until the study is
        // switched off.
        load(INTERSTITIAL, info);
        assertResult(REFUSED);
        manager.setStudyEnabled(false);
        load(INTERSTITIAL, info);
        assertResult(error);
    }
}
