/*
 * Creates the adapter for one network and the ad type the factory was made for. A network outside
 * the fixed list gets no adapter. Reward videos get a RewardVideoAdapter, and every other type
 * gets a plain AdAdapter.
 */
package com.peldetro.sdk.adapter.model;

import android.content.Context;

import com.peldetro.sdk.adapter.AdAdapter;
import com.peldetro.sdk.adapter.impl.reward.RewardVideoAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Makes the adapter for one ad type and network.
 */
public class AdAdapterFactory {

    /**
     * Names must match exactly, including case.
     */
    private static final List<String> NETWORKS = Arrays.asList("facebook", "applovin", "admob", "vungle", "chartboost");

    private final AdType type;

    private AdAdapterFactory(AdType type) {
        this.type = type;
    }

    public static AdAdapterFactory forType(AdType type) {
        return new AdAdapterFactory(type);
    }

    /**
     * Null for a network with no adapter.
     */
    public AdAdapter create(Context context, String network) {
        // For example, "Admob" or "unity" gives null, so callers must check for it.
        if (!NETWORKS.contains(network)) {
            return null;
        }
        // INTERSTITIAL, the only other type, falls to the base AdAdapter.
        return type == AdType.REWARDVIDEO ? new RewardVideoAdapter(network) : new AdAdapter(network);
    }
}
