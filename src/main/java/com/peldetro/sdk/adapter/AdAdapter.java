package com.peldetro.sdk.adapter;

import com.peldetro.sdk.adapter.model.AdInfo;
import com.peldetro.sdk.adload.cache.LoadCallback;

import adnetwork.AdNetwork;

/**
 * Loads one ad from its network and holds it. This class serves interstitials;
 * RewardVideoAdapter serves reward videos.
 */
public class AdAdapter {

    /**
     * How long a loaded ad may be kept before it is stale.
     */
    private static final long AD_LIFETIME_MS = 60 * 60 * 1000;

    private final String network;
    private AdInfo info;
    protected volatile AdNetwork.Ad ad;
    private volatile Object request;
    private volatile boolean active;
    private volatile boolean cacheable = true;
    private volatile long loadTime;

    public AdAdapter(String network) {
        this.network = network;
    }

    public void setInfo(AdInfo info) {
        this.info = info;
    }

    /**
     * Asks the network for an ad for info.adSource, dropping any ad or request held before. The
     * callback gets info's key as the token. A revenue event reaches it only while the ad is
     * marked active.
     */
    public void load(final LoadCallback<String> callback) {
        release();
        final Object thisRequest = new Object();
        final String key = info.getKey();
        request = thisRequest;
        AdNetwork.request(network, info.adSource, isVideo(), new AdNetwork.Listener() {
            @Override
            public void onFill(AdNetwork.Ad filled) {
                if (request != thisRequest) {
                    return;
                }
                request = null;
                loadTime = System.currentTimeMillis();
                ad = filled;
                callback.onLoaded(key);
            }

            @Override
            public void onFail(String code, String message) {
                if (request != thisRequest) {
                    return;
                }
                request = null;
                callback.onError(key, network + " load failed with code: " + code + ", message: " + message);
            }

            @Override
            public void onRevenue(AdNetwork.Ad paid) {
                if (paid == ad && active) {
                    callback.onEvent(key, paid.revenue, network, paid.id);
                }
            }
        });
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isLoading() {
        return request != null;
    }

    public boolean isLoaded() {
        return ad != null && cacheable && !isStale();
    }

    public boolean isStale() {
        return ad != null && System.currentTimeMillis() - loadTime > AD_LIFETIME_MS;
    }

    /**
     * Drops the ad and any request under way; a late answer to that request is ignored.
     */
    public void release() {
        request = null;
        ad = null;
        active = false;
    }

    /**
     * The ad is now the manager's loaded ad, so the network's events for it are passed on.
     */
    public void markActive() {
        active = true;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /**
     * The network's id of the loaded ad, or null with none loaded.
     */
    public String getSourceId() {
        AdNetwork.Ad loaded = ad;
        return loaded == null ? null : loaded.id;
    }
}
