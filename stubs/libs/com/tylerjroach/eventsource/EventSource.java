// Stand-in for tylerjroach's EventSource (server-sent events client): it never opens a connection, so it
// reports not connected.
package com.tylerjroach.eventsource;

public class EventSource {

    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void close() {
        connected = false;
    }
}
