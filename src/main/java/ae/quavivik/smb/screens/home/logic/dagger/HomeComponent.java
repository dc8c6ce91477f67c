package ae.quavivik.smb.screens.home.logic.dagger;

import ae.quavivik.smb.screens.home.HomeFragment;

//where dependency is used
public interface HomeComponent {
    /**
     * Fills HomeFragment's injected presenter. Call this before the fragment uses it.
     */
    void inject(HomeFragment homeFragment);
}
