/*
 * Entry point that returns Glide's request manager for a context, cast to GlideRequests; the cast
 * holds only when Glide creates that subclass.
 */
package ae.quavivik.smb.utils.glide_svg;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideApp {
  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
