package ae.quavivik.smb.utils;

/**
 * One counter for the whole app: presenters increment it when a request starts and decrement it
 * when the answer arrives, so a test can wait until it is idle.
 */
public class EspressoIdlingResource {

    private static SimpleCountingIdlingResource mCountingIdlingResource = new SimpleCountingIdlingResource();

    public static void increment() {
        mCountingIdlingResource.increment();
    }

    public static void decrement() {
        mCountingIdlingResource.decrement();
    }

    public static SimpleCountingIdlingResource getIdlingResource() {
        return mCountingIdlingResource;
    }
}
