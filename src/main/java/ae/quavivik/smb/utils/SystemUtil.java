/*
 * Builds a device identifier string from the SIM serial, the telephony device ID and the Android
 * ID; the same three values always give the same UUID text.
 */
package ae.quavivik.smb.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class SystemUtil {


    public static String getUUID(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String simSerial = tm.getSimSerialNumber();
        final String tmDevice = tm.getDeviceId();
        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // A missing value is replaced by "1" so that hashCode can be taken.
        String sSimSerial = (simSerial == null) ? "1" : simSerial;
        String sTmDevice = (tmDevice == null) ? "1" : tmDevice;
        String sAndroidId = (androidId == null) ? "1" : androidId;

        // The Android ID hash forms the high 64 bits; the device hash shifted left 32 is ORed with
        // the SIM hash for the low 64 bits.
        UUID uuid = new UUID(sAndroidId.hashCode(), ((long) sTmDevice.hashCode() << 32)
                | sSimSerial.hashCode());

        String uniqueId = uuid.toString();

        return uniqueId;
    }
}
