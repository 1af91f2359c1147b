package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceGamma {

    public static String getValue1() {
        return "gammaValue1";
    }

    public static String getValue2() {
        return "gammaValue2";
    }

    public static String getValue3() {
        return "gammaValue3";
    }

    public static String getValue4() {
        return "gammaValue4";
    }

    public static String getValue5() {
        return "gammaValue5";
    }

    public static String getValue6() {
        return "gammaValue6";
    }

    public static String getValue7() {
        return "gammaValue7";
    }

    public static String getValue8() {
        return "gammaValue8";
    }

    public static String getValue9() {
        return "gammaValue9";
    }

    public static String getValue10() {
        return "gammaValue10";
    }
}
