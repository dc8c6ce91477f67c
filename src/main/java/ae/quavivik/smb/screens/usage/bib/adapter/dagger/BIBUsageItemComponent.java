package ae.quavivik.smb.screens.usage.bib.adapter.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemChild;

import dagger.Component;

/**
 * This component allows injection of the BIBUsageItemChild and its presenter
 */
@Component(dependencies = SMBRepositoryComponent.class, modules = BIBUsageItemModule.class)
public interface BIBUsageItemComponent {
    /**
     * Each injection needs both an SMBRepositoryComponent and a BIBUsageItemModule to be supplied.
     */
    void inject(BIBUsageItemChild child);
}
