/*
 * Declares the one injection entry point, which fills the activity's presenter field.
 */
package ae.quavivik.smb.screens.overview_filtration.logic.dagger;

import ae.quavivik.smb.screens.overview_filtration.OverViewFiltrationActivity;

public interface OverviewFiltrationComponent {
  void inject(OverViewFiltrationActivity overViewFiltrationActivity);
}
