package com.peldetro.sdk.adapter.impl.reward;

import com.peldetro.sdk.adapter.AdAdapter;

import adnetwork.AdNetwork;

public class RewardVideoAdapter extends AdAdapter {

    public RewardVideoAdapter(String network) {
        super(network);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    /**
     * A video handed out to be shown passes its network's events on.
     */
    public void prepareShow() {
        markActive();
    }

    /**
     * The loaded video's length in ms, or 0 with none loaded.
     */
    public long getVideoDuration() {
        AdNetwork.Ad loaded = ad;
        return loaded == null ? 0 : loaded.durationMs;
    }
}
