package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value. getValue8 gives the charset name
 * that AdLoadManager URL-encodes ad keys with.
 */
public class SourceEta {

    public static String getValue1() {
        return "etaValue1";
    }

    public static String getValue2() {
        return "etaValue2";
    }

    public static String getValue3() {
        return "etaValue3";
    }

    public static String getValue4() {
        return "etaValue4";
    }

    public static String getValue5() {
        return "etaValue5";
    }

    public static String getValue6() {
        return "etaValue6";
    }

    public static String getValue7() {
        return "etaValue7";
    }

    public static String getValue8() {
        return "UTF-8";
    }

    public static String getValue9() {
        return "etaValue9";
    }

    public static String getValue10() {
        return "etaValue10";
    }
}
