/*
 * Exercises AdLoadManager end to end against AdNetwork, where a key is the network name and ad
 * source joined by "_", a fill brings an ad id, a 0.0015 revenue event and for video a 30000 ms
 * duration, setError makes requests fail with that code and message, and setNoAnswer makes them go
 * unanswered. AdNetwork's answers are static and outlive a test, so each test uses its own ad
 * source. The tests cover reuse and hourly expiry of loaded ads, merging of requests made during a
 * load, refusals, error text, the 30 s timeout and the drop of a stuck load past 300 s, cache
 * status, clearing unused ads and step logs.
 */
package com.peldetro.sdk.adload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.peldetro.sdk.AdTestSupport;
import com.peldetro.sdk.adapter.AdAdapter;
import com.peldetro.sdk.adapter.impl.reward.RewardVideoAdapter;
import com.peldetro.sdk.adapter.model.AdInfo;
import com.peldetro.sdk.adload.config.AdConfigManager;
import com.peldetro.sdk.debug.LogSwitch;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import adnetwork.AdNetwork;

public class AdLoadManagerTest extends AdTestSupport {

    @Test
    public void loadsInterstitialAndRewardVideoAndPassesRevenueOn() throws Exception {
        AdInfo interstitial = new AdInfo("facebook", "inter_1");
        AdInfo reward = new AdInfo("applovin", "reward_1");
        load(INTERSTITIAL, interstitial);
        assertResult("loaded facebook_inter_1");
        load(REWARD, reward);
        assertResult("loaded applovin_reward_1");

        AdAdapter loaded = manager.getLoadedAd("facebook_inter_1");
        assertTrue(loaded.isLoaded());
        String event = listener.events.poll();
        // The event must carry the loaded adapter's source id and have arrived on the main thread;
        // the source id sits inside a regex, so it is matched rather than compared.
        assertTrue(event, event.matches("facebook_inter_1 0.0015 facebook " + loaded.getSourceId() + " main"));
        // AdNetwork gives 30 * 1000 ms for video requests and 0 otherwise, and the reward adapter
        // keeps that value.
        assertEquals(30 * 1000, ((RewardVideoAdapter) manager.getLoadedAd("applovin_reward_1")).getVideoDuration());
        assertTrue(listener.events.poll().startsWith("applovin_reward_1 0.0015 applovin "));
    }

    @Test
    public void loadedKeyAnswersAtOnceAndStaleAdLoadsAgain() throws Exception {
        AdInfo info = new AdInfo("admob", "inter_2");
        load(INTERSTITIAL, info);
        assertResult("loaded admob_inter_2");
        String sourceId = manager.getLoadedAd(info.getKey()).getSourceId();

        // A request for a key that is already loaded is answered inside putAdToLoad2 itself, so a
        // plain poll() before any idle already sees the result.
        manager.putAdToLoad2(INTERSTITIAL, info, listener);
        assertEquals("loaded admob_inter_2", listener.results.poll());
        idle();
        // The same source id shows the loaded ad was handed back and not replaced by a new network
        // request.
        assertEquals(sourceId, manager.getLoadedAd(info.getKey()).getSourceId());

        // After 61 minutes the ad is past an hour, and a new request loads a fresh one with a
        // different source id.
        idleFor(61 * 60);
        Listener earlier = listener;
        listener = new Listener();
        load(INTERSTITIAL, info);
        assertResult("loaded admob_inter_2");
        assertNotEquals(sourceId, manager.getLoadedAd(info.getKey()).getSourceId());
        // The earlier listener hears nothing more; only listeners attached to the load in progress
        // are called back.
        assertNull(earlier.results.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void secondCallWhileLoadingWaitsAndEveryCallerGetsTheResult() throws Exception {
        AdInfo info = new AdInfo("vungle", "reward_2");
        Listener first = listener;
        // The first request is made before setNoAnswer and so gets a fill; the second, made while
        // the first is loading, must join it, because a request of its own would never be
        // answered.
        manager.putAdToLoad2(REWARD, info, first);
        AdNetwork.setNoAnswer("reward_2");
        listener = new Listener();
        load(REWARD, info);
        assertEquals("loaded vungle_reward_2", first.next());
        assertResult("loaded vungle_reward_2");
        // Each listener gets exactly one result, with no duplicate from the merged load.
        assertNull(first.results.poll(200, TimeUnit.MILLISECONDS));
        assertNull(listener.results.poll());
    }

    @Test
    public void showingKeyIsRefused() throws Exception {
        AdInfo info = new AdInfo("facebook", "inter_3");
        manager.setShowingKey(info.getKey());
        load(INTERSTITIAL, info);
        assertResult("error this affInfo is showing.");
    }

    @Test
    public void networkWithNoAdapterFails() throws Exception {
        load(INTERSTITIAL, new AdInfo("othernet", "inter_4"));
        // Reported when no adapter exists for the network name.
        assertResult("error adapter_factory_return_null");
    }

    @Test
    public void networkErrorReachesListeners() throws Exception {
        AdNetwork.setError("inter_5", "204", "no ad");
        AdInfo info = new AdInfo("applovin", "inter_5");
        load(INTERSTITIAL, info);
        // The manager reports network errors as "<network> load failed with code: <code>, message:
        // <message>".
        assertResult("error applovin load failed with code: 204, message: no ad");

        AdNetwork.setFill("inter_5");
        Listener failed = listener;
        listener = new Listener();
        load(INTERSTITIAL, info);
        assertResult("loaded applovin_inter_5");
        // The listener of the failed load is not called again by the later successful load.
        assertNull(failed.results.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void loadThatNeverAnswersTimesOutOnceThenIsDropped() throws Exception {
        AdNetwork.setNoAnswer("inter_6");
        AdInfo info = new AdInfo("chartboost", "inter_6");
        load(INTERSTITIAL, info);
        // Timeline: at 30 s the unanswered load reports AD_LOAD_TIME_OUT; up to 300 s nothing
        // else; in the step ending at 310 s it is dropped with a second error; after that,
        // silence.
        idleFor(30);
        assertEquals("error AD_LOAD_TIME_OUT", listener.results.poll());
        idleFor(270);
        assertNull(listener.results.poll());
        idleFor(10);
        assertEquals("error removeLoading timeout after 300s", listener.results.poll());
        idleFor(60);
        assertNull(listener.results.poll());
    }

    @Test
    public void foregroundRestartsATimeoutCheckThatDied() throws Exception {
        AdNetwork.setNoAnswer("inter_12");
        // Throws on its first error only, so the timeout report escapes from idleFor on the main
        // looper and the timeout check stops there.
        Listener failing = new Listener() {
            private int errors;

            @Override
            public void onError(AdInfo ad, String message) {
                super.onError(ad, message);
                if (++errors == 1) {
                    throw new IllegalStateException("listener failed");
                }
            }
        };
        manager.putAdToLoad2(INTERSTITIAL, new AdInfo("facebook", "inter_12"), failing);
        try {
            idleFor(30);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("error AD_LOAD_TIME_OUT", failing.results.poll());
        }
        // With the check dead, passing the 300 s mark brings no drop error.
        idleFor(300);
        assertNull(failing.results.poll());

        // A background-then-foreground switch restarts the check, and within the next 10 s the
        // overdue load is dropped.
        manager.setForeground(false);
        manager.setForeground(true);
        idleFor(10);
        assertEquals("error removeLoading timeout after 300s", failing.results.poll());
    }

    @Test
    public void cacheStatusDecidesWhatStaysLoaded() throws Exception {
        AdInfo info = new AdInfo("facebook", "inter_7");
        load(INTERSTITIAL, info);
        assertResult("loaded facebook_inter_7");
        assertTrue(manager.getLoadedAds().containsKey(info.getKey()));

        // With cache status false, removeLoadedAd keeps the ad; only after the status is set to
        // true does it remove it.
        manager.updateCacheStatus(info.getKey(), false);
        manager.removeLoadedAd(info.getKey());
        assertTrue(manager.getLoadedAds().containsKey(info.getKey()));
        manager.updateCacheStatus(info.getKey(), true);
        manager.removeLoadedAd(info.getKey());
        assertTrue(manager.getLoadedAds().isEmpty());

        AdNetwork.setNoAnswer("inter_8");
        load(INTERSTITIAL, new AdInfo("facebook", "inter_8"));
        // Marking a key that is still loading as not cached stops its timeout: 40 s pass with no
        // AD_LOAD_TIME_OUT.
        manager.updateCacheStatus("facebook_inter_8", false);
        idleFor(40);
        assertNull(listener.results.poll());
    }

    @Test
    public void clearUnusedAdsKeepsOnlyTheShowingAd() throws Exception {
        AdInfo showing = new AdInfo("admob", "inter_9");
        AdInfo unused = new AdInfo("admob", "inter_10");
        // Both infos are in the config, so clearUnusedAds decides what to drop by the showing key
        // alone, and the config keeps both entries afterwards.
        AdConfigManager.getInstance().setAdInfos(Arrays.asList(showing, unused));
        load(INTERSTITIAL, showing);
        load(INTERSTITIAL, unused);
        // Drains the two load results so the queue is empty before clearing.
        listener.next();
        listener.next();
        manager.setShowingKey(showing.getKey());

        manager.clearUnusedAds();
        assertNotNull(manager.getLoadedAd(showing.getKey()));
        assertNull(manager.getLoadedAd(unused.getKey()));
        assertEquals(2, AdConfigManager.getInstance().getAllAdInfos().size());
    }

    @Test
    public void logSwitchWritesEachStep() throws Exception {
        // Step lines go to the "AdLogger" tag as "request", "success" or "failure", then the ad
        // type in brackets, the placement and the ad source.
        LogSwitch.setEnabled(true);
        AdNetwork.setError("reward_3", "1001", "No fill");
        load(REWARD, new AdInfo("facebook", "reward_3"));
        listener.next();
        load(INTERSTITIAL, new AdInfo("facebook", "inter_11"));
        listener.next();
        String text = logs("AdLogger");
        assertTrue(text, text.contains("request [reward] placement: extra_life, ad source: reward_3, begin to load ad"));
        assertTrue(text, text.contains("failure [reward] placement: extra_life, ad source: reward_3, load fail, message: facebook load failed with code: 1001, message: No fill"));
        assertTrue(text, text.contains("success [interstitial] placement: level_end, ad source: inter_11, load success"));
    }
}
