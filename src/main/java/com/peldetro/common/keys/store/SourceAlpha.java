package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceAlpha {

    public static String getValue1() {
        return "alphaValue1";
    }

    public static String getValue2() {
        return "alphaValue2";
    }

    public static String getValue3() {
        return "alphaValue3";
    }

    public static String getValue4() {
        return "alphaValue4";
    }

    public static String getValue5() {
        return "alphaValue5";
    }

    public static String getValue6() {
        return "alphaValue6";
    }

    public static String getValue7() {
        return "alphaValue7";
    }

    public static String getValue8() {
        return "alphaValue8";
    }

    public static String getValue9() {
        return "alphaValue9";
    }

    public static String getValue10() {
        return "alphaValue10";
    }
}
