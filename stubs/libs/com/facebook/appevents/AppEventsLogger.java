// Stand-in for Facebook's AppEventsLogger: keeps the names of the events it is given; sends nothing.
package com.facebook.appevents;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

    private final List<String> loggedEvents = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        loggedEvents.add(eventName);
    }

    public List<String> getLoggedEvents() {
        return loggedEvents;
    }

    /**
     * Nothing is queued for sending, so there is nothing to flush.
     */
    public void flush() {
    }
}
