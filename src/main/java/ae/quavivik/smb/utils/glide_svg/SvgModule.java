package ae.quavivik.smb.utils.glide_svg;

import ae.quavivik.smb.di.module.NetworkModule;
import ae.quavivik.smb.di.module.NetworkModule_ProvideOkHttpClientFactory;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * The app's Glide module: registers SVG decoding, so GlideApp requests as(PictureDrawable.class)
 * turn downloaded SVG files into drawables, and fetches images with the app's OkHttp client.
 */
@GlideModule
public class SvgModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
        // Images load through the app's OkHttp client, so the camera service setting read there applies to them too.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(NetworkModule_ProvideOkHttpClientFactory.create(new NetworkModule()).get()));
    }

    /**
     * The app declares no Glide modules in its manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
