package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceKappa {

    public static String getValue1() {
        return "kappaValue1";
    }

    public static String getValue2() {
        return "kappaValue2";
    }

    public static String getValue3() {
        return "kappaValue3";
    }

    public static String getValue4() {
        return "kappaValue4";
    }

    public static String getValue5() {
        return "kappaValue5";
    }

    public static String getValue6() {
        return "kappaValue6";
    }

    public static String getValue7() {
        return "kappaValue7";
    }

    public static String getValue8() {
        return "kappaValue8";
    }

    public static String getValue9() {
        return "kappaValue9";
    }

    public static String getValue10() {
        return "kappaValue10";
    }
}
