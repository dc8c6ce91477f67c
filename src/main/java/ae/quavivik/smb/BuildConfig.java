package ae.quavivik.smb;

public final class BuildConfig {
    public static final Boolean IS_UAT = false;
}
