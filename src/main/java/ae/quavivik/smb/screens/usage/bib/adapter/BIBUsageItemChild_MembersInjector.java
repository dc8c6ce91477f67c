/*
 * Writes the item presenter into the holder's package-visible field; onBind depends on this before
 * calling refreshView.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

public final class BIBUsageItemChild_MembersInjector {
  public static void injectBibUsageItemPresenter(BIBUsageItemChild instance,
      BIBUsageItemPresenter bibUsageItemPresenter) {
    instance.bibUsageItemPresenter = bibUsageItemPresenter;
  }
}
