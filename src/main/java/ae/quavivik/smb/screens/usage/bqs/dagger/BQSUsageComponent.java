package ae.quavivik.smb.screens.usage.bqs.dagger;

import ae.quavivik.smb.screens.usage.bqs.UsageBQSFragment;

/**
 * Component intended to inject presenter
 */
public interface BQSUsageComponent {
    /**
     * this injects presenter
     *
     * @param fragment fragment receiving the presenter
     */
    void inject(UsageBQSFragment fragment);
}
