package com.peldetro.sdk;

import android.content.Context;

import com.peldetro.common.AppContext;
import com.peldetro.common.keys.store.KeyLoader;

/**
 * The SDK's start. The app calls init once, before it loads any ad.
 */
public class OpenUpSDK {

    /**
     * Keeps the application context and loads again any key value that came back empty.
     */
    public static void init(Context context) {
        AppContext.init(context);
        KeyLoader.loadAllKeys();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }
}
