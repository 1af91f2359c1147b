package com.peldetro.sdk.adload.cache.study;

/**
 * What the load study knows of one ad key.
 */
public class StudyRecord {

    /**
     * How long after the last failure the key may not load.
     */
    public long coolDownMs;
    /**
     * Failures counted in a row, for those that keep the count.
     */
    public int keepFailCount;
    /**
     * The key has loaded since its last failure.
     */
    public boolean success;

    long failTime;
    boolean handedBack;

    boolean isCoolingDown(long now) {
        return !success && now - failTime < coolDownMs;
    }
}
