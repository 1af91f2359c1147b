/*
 * String constants for the load reports: four parameter names, and three event names for the
 * request, success and failure of a load.
 */
package com.peldetro.sdk.report;

/**
 * Event names and parameter names of the load reports.
 */
public class ReportKeys {

    public static final String KEY_AD_KEY = "ad_key";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_SOURCE_ID = "source_id";
    public static final String KEY_REWARD_TIME = "reward_time";

    public static final String EVENT_LOAD = "LOAD";
    public static final String EVENT_LOAD_SUCCESS = "LOAD_SUCCESS";
    public static final String EVENT_LOAD_FAIL = "LOAD_FAIL";
}
