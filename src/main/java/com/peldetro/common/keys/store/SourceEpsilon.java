package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceEpsilon {

    public static String getValue1() {
        return "epsilonValue1";
    }

    public static String getValue2() {
        return "epsilonValue2";
    }

    public static String getValue3() {
        return "epsilonValue3";
    }

    public static String getValue4() {
        return "epsilonValue4";
    }

    public static String getValue5() {
        return "epsilonValue5";
    }

    public static String getValue6() {
        return "epsilonValue6";
    }

    public static String getValue7() {
        return "epsilonValue7";
    }

    public static String getValue8() {
        return "epsilonValue8";
    }

    public static String getValue9() {
        return "epsilonValue9";
    }

    public static String getValue10() {
        return "epsilonValue10";
    }
}
