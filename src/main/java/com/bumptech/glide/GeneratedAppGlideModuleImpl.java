/*
 * Glide's generated entry point for the app's module. It creates one SvgModule and forwards
 * option, component registration and manifest-parsing calls to it. It excludes no modules and
 * builds request managers through the generated factory.
 */
package com.bumptech.glide;

import ae.quavivik.smb.utils.glide_svg.SvgModule;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import java.lang.Class;
import java.lang.Override;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final SvgModule appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new SvgModule();
    // The discovery message is written only when the Glide tag is loggable at debug level.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: ae.quavivik.smb.utils.glide_svg.SvgModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // This forwarding is how SvgModule's SVG decoder, transcoder and OkHttp loader reach Glide's
    // registry.
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // SvgModule returns false, so Glide does not look for modules declared in the manifest.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // The empty set means no module is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
