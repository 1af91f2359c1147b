/*
 * Keeps the app's configured AdInfo list in one shared instance, along with the key of the ad now
 * showing. Getters return copies of the list, so callers cannot change the stored one.
 * getShowingAdInfos matches entries against the showing key.
 */
package com.peldetro.sdk.adload.config;

import com.peldetro.sdk.adapter.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad infos the app has configured, and which of them is showing.
 */
public class AdConfigManager {

    private static final AdConfigManager instance = new AdConfigManager();

    /**
     * The list is replaced whole and never changed in place, so a reader sees either the old list
     * or the new one.
     */
    private volatile List<AdInfo> adInfos = new ArrayList<>();
    private volatile String showingKey;

    public static AdConfigManager getInstance() {
        return instance;
    }

    public void setAdInfos(List<AdInfo> adInfos) {
        // Copies only the list: the AdInfo objects are shared, so changing an info's failCount is
        // seen here.
        this.adInfos = new ArrayList<>(adInfos);
    }

    /**
     * Set through AdLoadManager.setShowingKey.
     */
    public void setShowingKey(String key) {
        this.showingKey = key;
    }

    public List<AdInfo> getAllAdInfos() {
        return new ArrayList<>(adInfos);
    }

    /**
     * Compares getKey(), network + "_" + adSource; for example "admob_123". A null or unknown
     * showing key gives an empty list, and duplicate entries are all returned.
     */
    public List<AdInfo> getShowingAdInfos() {
        List<AdInfo> showing = new ArrayList<>();
        for (AdInfo info : adInfos) {
            if (info.getKey().equals(showingKey)) {
                showing.add(info);
            }
        }
        return showing;
    }
}
