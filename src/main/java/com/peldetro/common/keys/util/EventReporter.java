/*
 * Sends named events with optional text params to a report server as form-encoded HTTP POSTs. A
 * caller builds an Event through the shared instance, may attach a params map, and calls send,
 * which hands the post to the single worker thread from TaskUtils. setServerUrl must have been
 * called before that post runs. A failed or non-200 post is only logged through DebugLog and is
 * not retried.
 */
package com.peldetro.common.keys.util;

import com.peldetro.common.tool.DebugLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts events to the SDK's report server, form-encoded: the event name as "event", then each
 * param. A failed post is logged and dropped.
 */
public class EventReporter {

    private static final EventReporter instance = new EventReporter();
    /**
     * Used for both the connect timeout and the read timeout, so one post can wait up to about 20
     * s in all.
     */
    private static final int TIMEOUT_MS = 10 * 1000;

    private volatile String serverUrl;

    public static EventReporter getInstance() {
        return instance;
    }

    /**
     * The report server's address, for example "http://127.0.0.1:8089/report".
     */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public Event event(String name) {
        return new Event(name);
    }

    public class Event {
        private final String name;
        /**
         * Starts empty, so an event sent without params posts only its "event" field.
         */
        private Map<String, String> params = new HashMap<>();

        Event(String name) {
            this.name = name;
        }

        /**
         * Replaces the map rather than merging into it; the given map is held, so changes made to
         * it before the post runs are sent too.
         */
        public Event params(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Returns at once; because the worker is one thread, posts go out one at a time in the
         * order send was called.
         */
        public void send() {
            TaskUtils.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    post(name, params);
                }
            });
        }
    }

    private void post(String name, Map<String, String> params) {
        try {
            // For example, event "LOAD" with param ad_key = "a b" gives "event=LOAD&ad_key=a+b";
            // the param order follows the HashMap and is not fixed.
            StringBuilder body = new StringBuilder("event=").append(encode(name));
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            }
            // If serverUrl was never set, building the URL throws, and the catch below logs it.
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any other code, including other 2xx codes, is logged as a failure.
            if (code != HttpURLConnection.HTTP_OK) {
                DebugLog.print("EventReporter: post of " + name + " failed with code " + code);
            }
        } catch (Exception e) {
            DebugLog.print("EventReporter: post of " + name + " failed: " + e);
        }
    }

    private static String encode(String value) {
        // String.valueOf turns a null key or value into the text "null" instead of throwing.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
