/*
 * Stores the presenter in the activity's package-visible field; the component calls this while
 * injecting the activity.
 */
package ae.quavivik.smb.screens.overview_filtration;

public final class OverViewFiltrationActivity_MembersInjector {
  public static void injectOverviewFiltrationPresenter(
      OverViewFiltrationActivity instance, OverviewFiltrationPresenter overviewFiltrationPresenter) {
    instance.overviewFiltrationPresenter = overviewFiltrationPresenter;
  }
}
