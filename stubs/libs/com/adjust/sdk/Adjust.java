// Stand-in for the Adjust SDK: keeps the config it is started with; tracks and sends nothing.
package com.adjust.sdk;

public class Adjust {

    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
