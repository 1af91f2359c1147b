package com.peldetro.sdk.debug;

/**
 * Turns the SDK's ad logs on or off. Off by default.
 */
public class LogSwitch {

    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        LogSwitch.enabled = enabled;
    }
}
