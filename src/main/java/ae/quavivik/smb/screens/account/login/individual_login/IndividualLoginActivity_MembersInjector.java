/*
 * Assigns the given IndividualLoginPresenter to the activity's presenter field and does nothing
 * else.
 */
package ae.quavivik.smb.screens.account.login.individual_login;

public final class IndividualLoginActivity_MembersInjector {
  public static void injectIndividualLoginPresenter(IndividualLoginActivity instance, IndividualLoginPresenter individualLoginPresenter) {
    instance.individualLoginPresenter = individualLoginPresenter;
  }
}
