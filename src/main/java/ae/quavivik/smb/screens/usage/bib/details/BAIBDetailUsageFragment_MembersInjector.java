/*
 * Sets the presenter directly on the fragment's field, so that field must stay non-private and in
 * this package.
 */
package ae.quavivik.smb.screens.usage.bib.details;

import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter;

public final class BAIBDetailUsageFragment_MembersInjector {
  public static void injectBqsUsagePresenter(
      BAIBDetailUsageFragment instance, BQSUsagePresenter bqsUsagePresenter) {
    instance.bqsUsagePresenter = bqsUsagePresenter;
  }
}
