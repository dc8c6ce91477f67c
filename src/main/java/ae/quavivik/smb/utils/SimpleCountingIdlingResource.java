package ae.quavivik.smb.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts work in progress; idle when the count is 0.
 */
public final class SimpleCountingIdlingResource {

    private final AtomicInteger counter = new AtomicInteger(0);

    public boolean isIdleNow() {
        return counter.get() == 0;
    }

    public void increment() {
        counter.getAndIncrement();
    }

    public void decrement() {
        counter.decrementAndGet();
    }
}
