package com.peldetro.sdk;

import android.content.Context;

import com.peldetro.common.AppContext;

/**
 * The SDK's start. The app calls init once, before it loads any ad.
 */
public class OpenUpSDK {

    public static void init(Context context) {
        AppContext.init(context);
    }

    public static Context getContext() {
        return AppContext.getContext();
    }
}
