/*
 * Declares the single injection entry point that gives a UsageMobileFragment its presenter.
 */
package ae.quavivik.smb.screens.usage.dagger;

import ae.quavivik.smb.screens.usage.mobile.UsageMobileFragment;

/**
 * to inject {@link UsageMobileFragment}
 */
public interface UsageComponent {

    void inject(UsageMobileFragment usageMobileFragment);
}
