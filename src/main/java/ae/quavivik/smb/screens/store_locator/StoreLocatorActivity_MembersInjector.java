/*
 * Writes a presenter into StoreLocatorActivity's package-visible presenter field during dependency
 * injection.
 */
package ae.quavivik.smb.screens.store_locator;

public final class StoreLocatorActivity_MembersInjector {
  public static void injectPresenter(StoreLocatorActivity instance, StoreLocatorPresenter presenter) {
    instance.presenter = presenter;
  }
}
