/*
 * Formats one log line per ad load step, request, success or failure, and writes it to Android's
 * log under the tag "AdLogger".
 */
package com.peldetro.sdk.debug;

import android.util.Log;

/**
 * Writes one log line per ad load step.
 */
public class AdLogger {

    private static final String TAG = "AdLogger";

    public static void logRequest(boolean isReward, String placement, String adSource, String message, String sourceId) {
        Log.i(TAG, line("request", isReward, placement, adSource, message, sourceId));
    }

    public static void logSuccess(boolean isReward, String placement, String adSource, String message, String sourceId) {
        Log.i(TAG, line("success", isReward, placement, adSource, message, sourceId));
    }

    public static void logFailure(boolean isReward, String placement, String adSource, String message, String sourceId) {
        // Failures are logged at warning level; the other steps are logged at info level.
        Log.w(TAG, line("failure", isReward, placement, adSource, message, sourceId));
    }

    /**
     * For example, ("request", true, "home", "admob_1", "start", null) gives "request [reward]
     * placement: home, ad source: admob_1, start, source id: null".
     */
    private static String line(String step, boolean isReward, String placement, String adSource, String message, String sourceId) {
        return step + " [" + (isReward ? "reward" : "interstitial") + "] placement: " + placement
                + ", ad source: " + adSource + ", " + message + ", source id: " + sourceId;
    }
}
