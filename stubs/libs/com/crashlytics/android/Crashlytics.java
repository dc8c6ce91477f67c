// Stand-in for Crashlytics: keeps the user name it is given; reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static String userName;

    public static void setUserName(String name) {
        userName = name;
    }
}
