package com.peldetro.sdk.adload.config;

import com.peldetro.sdk.adapter.model.AdType;

/**
 * A place in the app where ads of one type are shown.
 */
public class AdPlacement {

    private final String name;
    private final AdType type;

    public AdPlacement(String name, AdType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public AdType getType() {
        return type;
    }
}
