package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceDelta {

    public static String getValue1() {
        return "deltaValue1";
    }

    public static String getValue2() {
        return "deltaValue2";
    }

    public static String getValue3() {
        return "deltaValue3";
    }

    public static String getValue4() {
        return "deltaValue4";
    }

    public static String getValue5() {
        return "deltaValue5";
    }

    public static String getValue6() {
        return "deltaValue6";
    }

    public static String getValue7() {
        return "deltaValue7";
    }

    public static String getValue8() {
        return "deltaValue8";
    }

    public static String getValue9() {
        return "deltaValue9";
    }

    public static String getValue10() {
        return "deltaValue10";
    }
}
