/*
 * Writes a message to Android's debug log under the tag "DebugLog".
 */
package com.peldetro.common.tool;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void print(String message) {
        Log.d(TAG, message);
    }
}
