package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceZeta {

    public static String getValue1() {
        return "zetaValue1";
    }

    public static String getValue2() {
        return "zetaValue2";
    }

    public static String getValue3() {
        return "zetaValue3";
    }

    public static String getValue4() {
        return "zetaValue4";
    }

    public static String getValue5() {
        return "zetaValue5";
    }

    public static String getValue6() {
        return "zetaValue6";
    }

    public static String getValue7() {
        return "zetaValue7";
    }

    public static String getValue8() {
        return "zetaValue8";
    }

    public static String getValue9() {
        return "zetaValue9";
    }

    public static String getValue10() {
        return "zetaValue10";
    }
}
