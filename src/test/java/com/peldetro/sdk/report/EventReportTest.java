/*
 * Points EventReporter at a local HTTP server and checks what the SDK posts for each load. Each
 * form-encoded body is split on "&" and at the first "=", and values are decoded into a TreeMap,
 * so printed maps have sorted keys. Interstitials post _NEW_IL_* events and reward videos
 * _NEW_RDA_*: a load posts LOAD, then LOAD_SUCCESS with the source id, or LOAD_FAIL. A failure is
 * posted only once until the next success, and loads still complete when the server is down.
 */
package com.peldetro.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peldetro.common.keys.util.EventReporter;
import com.peldetro.sdk.AdTestSupport;
import com.peldetro.sdk.adapter.model.AdInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import adnetwork.AdNetwork;

public class EventReportTest extends AdTestSupport {

    private final BlockingQueue<Map<String, String>> posts = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startReportServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the report URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> post = new TreeMap<>();
            try (InputStream in = exchange.getRequestBody()) {
                for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] parts = pair.split("=", 2);
                    post.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
                }
            }
            posts.add(post);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        EventReporter.getInstance().setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/report");
    }

    @After
    public void stopReportServer() {
        server.stop(0);
        // Resetting the URL stops later tests from posting to a server that no longer runs.
        EventReporter.getInstance().setServerUrl(null);
    }

    @Test
    public void loadsAreReportedWithKeyPlacementSourceIdAndRewardTime() throws Exception {
        load(INTERSTITIAL, new AdInfo("facebook", "report/1"));
        assertResult("loaded facebook_report/1");
        String sourceId = manager.getLoadedAd("facebook_report/1").getSourceId();
        // After the handler's one decode the value still reads report%2F1, so the body carried the
        // ad source encoded twice.
        assertEquals("{ad_key=report%2F1, event=_NEW_IL_LOAD, placement=level_end}", posts.poll().toString());
        assertEquals("{ad_key=report%2F1, event=_NEW_IL_LOAD_SUCCESS, placement=level_end, source_id=" + sourceId + "}",
                posts.poll().toString());

        load(REWARD, new AdInfo("admob", "report_2"));
        assertResult("loaded admob_report_2");
        assertEquals("_NEW_RDA_LOAD", posts.poll().get("event"));
        Map<String, String> success = posts.poll();
        assertEquals("_NEW_RDA_LOAD_SUCCESS", success.get("event"));
        // The reward time equals AdNetwork's 30000 ms video duration.
        assertEquals("30000", success.get("reward_time"));
    }

    @Test
    public void failureIsReportedOnceUntilTheNextSuccess() throws Exception {
        AdInfo info = new AdInfo("applovin", "report_3");
        AdNetwork.setError("report_3", "204", "no ad");
        String error = "error applovin load failed with code: 204, message: no ad";
        load(INTERSTITIAL, info);
        assertResult(error);
        load(INTERSTITIAL, info);
        assertResult(error);
        AdNetwork.setFill("report_3");
        load(INTERSTITIAL, info);
        assertResult("loaded applovin_report_3");
        manager.updateCacheStatus(info.getKey(), false);
        AdNetwork.setError("report_3", "204", "no ad");
        load(INTERSTITIAL, info);
        assertResult(error);

        // Trace: the first failure posts LOAD and LOAD_FAIL; the second posts only LOAD; the fill
        // posts LOAD and LOAD_SUCCESS; the failure after that success posts LOAD_FAIL again.
        String[] expected = {"LOAD", "LOAD_FAIL", "LOAD", "LOAD", "LOAD_SUCCESS", "LOAD", "LOAD_FAIL"};
        for (String event : expected) {
            assertEquals("_NEW_IL_" + event, posts.poll().get("event"));
        }
        assertNull(posts.poll());
    }

    @Test
    public void loadsGoOnWhenTheServerIsDown() throws Exception {
        // With the server stopped the post fails, yet the load still completes and the failure is
        // logged under "DebugLog".
        server.stop(0);
        load(INTERSTITIAL, new AdInfo("vungle", "report_4"));
        assertResult("loaded vungle_report_4");
        String text = logs("DebugLog");
        assertTrue(text, text.contains("EventReporter: post of _NEW_IL_LOAD failed"));
    }
}
