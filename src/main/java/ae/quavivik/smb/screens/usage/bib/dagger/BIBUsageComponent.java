package ae.quavivik.smb.screens.usage.bib.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.bib.UsageBIBFragment;

import dagger.Component;

/**
 * This component allows injection of the UsageBIBFragment and its presenter
 */
@Component(dependencies = SMBRepositoryComponent.class, modules = BIBUsageModule.class)
public interface BIBUsageComponent {
    /**
     * A fresh presenter is built and handed to the fragment on every call.
     */
    void inject(UsageBIBFragment fragment);
}
