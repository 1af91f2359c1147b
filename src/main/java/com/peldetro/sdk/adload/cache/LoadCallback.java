package com.peldetro.sdk.adload.cache;

/**
 * Results of an ad load. Adapters report the ad's key as T; AdLoadManager reports the AdInfo.
 */
public interface LoadCallback<T> {

    void onLoaded(T ad);

    void onError(T ad, String message);

    void onEvent(T ad, double revenue, String network, String adId);
}
