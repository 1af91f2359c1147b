/*
 * The two ad types. AdAdapterFactory gives REWARDVIDEO a video adapter and INTERSTITIAL a plain
 * one.
 */
package com.peldetro.sdk.adapter.model;

public enum AdType {
    INTERSTITIAL,
    REWARDVIDEO
}
