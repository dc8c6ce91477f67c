package ae.quavivik.smb.data.local.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import ae.quavivik.smb.R;

/**
 * Wraps one lazily opened SecurePreferences store; every read, write and delete goes through
 * getPref().
 */
public class PreferenceRepositoryImp {

    private SharedPreferences prefs;
    private Context mContext;

    public PreferenceRepositoryImp(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Get String Value from shared preferences
     *
     * @param key key
     * @return value
     */
    public String getString(String key) {
        // Returns null when the key was never saved or has been removed.
        return getPref().getString(key, null);
    }

    /**
     * Save String Value in shared preferences
     *
     * @param key   key
     * @param value string value
     */
    public void saveString(String key, String value) {
        // apply() commits in the background; a later getString on the same instance already sees
        // the new value.
        getPref().edit().putString(key, value).apply();
    }


    /**
     * Clear all stored preferences.
     */
    public void cleanPref() {
        getPref().edit().clear().apply();
    }


    /**
     * remove key-value pair
     *
     * @param key       key
     */
    public void removeKey(String key) {
        getPref().edit().remove(key).apply();
    }

    /**
     * get secured shared preference
     *
     * @return shared preference
     */
    private SharedPreferences getPref() {
        // The store is opened on first use, not in the constructor, and then reused for every
        // later call.
        if (prefs == null) {
            prefs = new SecurePreferences(mContext, mContext.getString(R.string.shared_prefs_key), "comfig_file.xml");
        }
        return prefs;
    }


}
