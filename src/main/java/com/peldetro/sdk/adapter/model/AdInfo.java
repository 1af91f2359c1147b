package com.peldetro.sdk.adapter.model;

/**
 * One configured ad: the network that serves it and the network's id of the ad source.
 */
public class AdInfo {

    public String network;
    public String adSource;
    /**
     * Failed loads of this ad since its last success.
     */
    public int failCount;

    public AdInfo(String network, String adSource) {
        this.network = network;
        this.adSource = adSource;
    }

    public String getKey() {
        return network + "_" + adSource;
    }
}
