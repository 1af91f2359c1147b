package com.peldetro.common;

import android.content.Context;

/**
 * Holds the application context that the SDK was started with (see OpenUpSDK.init).
 */
public class AppContext {

    private static volatile Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
