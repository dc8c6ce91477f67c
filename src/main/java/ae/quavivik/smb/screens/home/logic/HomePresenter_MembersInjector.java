/*
 * Static helpers that pass each business dependency to HomePresenter's matching public setter, as
 * HomePresenter_Factory does after construction.
 */
package ae.quavivik.smb.screens.home.logic;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;

public final class HomePresenter_MembersInjector {

  public static void injectSetmHomeBusiness(HomePresenter instance, HomeBusiness mHomeBusiness) {
    instance.setmHomeBusiness(mHomeBusiness);
  }

  public static void injectSetLoginBusiness(HomePresenter instance, LoginBusiness loginBusiness) {
    instance.setLoginBusiness(loginBusiness);
  }
}
