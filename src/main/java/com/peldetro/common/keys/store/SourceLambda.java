package com.peldetro.common.keys.store;

/**
 * PLACEHOLDER: stands in for the maker's hidden key values, which are not part of this project.
 * Each getter returns a plain text that names its value.
 */
public class SourceLambda {

    public static String getValue1() {
        return "lambdaValue1";
    }

    public static String getValue2() {
        return "lambdaValue2";
    }
}
