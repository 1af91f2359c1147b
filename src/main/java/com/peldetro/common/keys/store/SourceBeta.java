package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceBeta {

    public static String getValue1() {
        return "betaValue1";
    }

    public static String getValue2() {
        return "betaValue2";
    }

    public static String getValue3() {
        return "betaValue3";
    }

    public static String getValue4() {
        return "betaValue4";
    }

    public static String getValue5() {
        return "betaValue5";
    }

    public static String getValue6() {
        return "betaValue6";
    }

    public static String getValue7() {
        return "betaValue7";
    }

    public static String getValue8() {
        return "betaValue8";
    }

    public static String getValue9() {
        return "betaValue9";
    }

    public static String getValue10() {
        return "betaValue10";
    }
}
