/*
 * Assigns the presenter straight to the activity's package-visible field, so this class and the
 * activity must stay in the same package.
 */
package ae.quavivik.smb.screens.store_locator;

public final class StoreDetailsActivity_MembersInjector {
  public static void injectPresenter(
      StoreDetailsActivity instance, StoreLocatorPresenter presenter) {
    instance.presenter = presenter;
  }
}
