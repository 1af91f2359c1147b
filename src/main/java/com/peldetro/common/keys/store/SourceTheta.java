package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceTheta {

    public static String getValue1() {
        return "thetaValue1";
    }

    public static String getValue2() {
        return "thetaValue2";
    }

    public static String getValue3() {
        return "thetaValue3";
    }

    public static String getValue4() {
        return "thetaValue4";
    }

    public static String getValue5() {
        return "thetaValue5";
    }

    public static String getValue6() {
        return "thetaValue6";
    }

    public static String getValue7() {
        return "thetaValue7";
    }

    public static String getValue8() {
        return "thetaValue8";
    }

    public static String getValue9() {
        return "thetaValue9";
    }

    public static String getValue10() {
        return "thetaValue10";
    }
}
