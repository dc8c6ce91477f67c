/*
 * Sets the fragment injector on a BaseActivityWithDagger by direct assignment, so that field must
 * be visible to this package.
 */
package ae.quavivik.smb.screens.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityWithDagger_MembersInjector {
    public static void injectSupportFragmentInjector(
            BaseActivityWithDagger instance,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
