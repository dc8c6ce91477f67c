/*
 * Injection entry point: one call supplies a BAIBDetailUsageFragment with everything it needs.
 */
package ae.quavivik.smb.screens.usage.bib.details.dagger;

import ae.quavivik.smb.screens.usage.bib.details.BAIBDetailUsageFragment;

public interface BAIBDetailUsageComponent {
    void inject(BAIBDetailUsageFragment fragment);
}
