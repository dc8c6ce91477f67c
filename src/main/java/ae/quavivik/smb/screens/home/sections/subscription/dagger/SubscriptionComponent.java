/*
 * Declares the single entry point that fills in a HomeSubscriptionFragment's dependencies.
 */
package ae.quavivik.smb.screens.home.sections.subscription.dagger;

import ae.quavivik.smb.screens.home.sections.subscription.HomeSubscriptionFragment;

public interface SubscriptionComponent {

    void inject(HomeSubscriptionFragment fragment);
}
