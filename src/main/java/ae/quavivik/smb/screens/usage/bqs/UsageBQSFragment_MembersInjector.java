/*
 * Assigns the presenter straight to the fragment's package-private field, with no null check.
 */
package ae.quavivik.smb.screens.usage.bqs;

public final class UsageBQSFragment_MembersInjector {

    public static void injectBqsUsagePresenter(UsageBQSFragment instance, BQSUsagePresenter bqsUsagePresenter) {
        instance.bqsUsagePresenter = bqsUsagePresenter;
    }

}
