package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceIota {

    public static String getValue1() {
        return "iotaValue1";
    }

    public static String getValue2() {
        return "iotaValue2";
    }

    public static String getValue3() {
        return "iotaValue3";
    }

    public static String getValue4() {
        return "iotaValue4";
    }

    public static String getValue5() {
        return "iotaValue5";
    }

    public static String getValue6() {
        return "iotaValue6";
    }

    public static String getValue7() {
        return "iotaValue7";
    }

    public static String getValue8() {
        return "iotaValue8";
    }

    public static String getValue9() {
        return "iotaValue9";
    }

    public static String getValue10() {
        return "iotaValue10";
    }
}
