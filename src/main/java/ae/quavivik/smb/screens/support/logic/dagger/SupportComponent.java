package ae.quavivik.smb.screens.support.logic.dagger;

import ae.quavivik.smb.screens.support.SupportAdvancedActivity;

/**
 * This is a Dagger component.
 */
public interface SupportComponent {

    /**
     * Sets the activity's presenter field; must run before the activity uses the presenter.
     */
    void inject(SupportAdvancedActivity advancedActivity);


}
