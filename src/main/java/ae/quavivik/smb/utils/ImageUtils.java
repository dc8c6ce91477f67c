/*
 * Stores, loads and removes one small bitmap per key in the app's private files, named by the key
 * plus ".png", and publishes a bitmap to the shared image store, returning its file-system path.
 * saveImage must run before getImageBitmap finds anything, and deleteImage removes that same file.
 * getImageUri inserts the image, then resolves the returned content URI through
 * getRealPathFromURI.
 */
package ae.quavivik.smb.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageUtils {


    public static void saveImage(Context context, Bitmap bitmap, String uMsisdn) {
        try {
            FileOutputStream out = context.openFileOutput(uMsisdn + ".png", Context.MODE_PRIVATE);


            // JPEG encoding at quality 30 keeps the file small; BitmapFactory detects the format
            // from the bytes, so getImageBitmap still reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static Bitmap getImageBitmap(Context context, String uMsisdn) {
        try {
            FileInputStream in = context.openFileInput(uMsisdn + ".png");

            Bitmap bms = BitmapFactory.decodeStream(in);
            in.close();
            // Scaling to 128x128 ignores the aspect ratio; a missing file or a decode failure,
            // including running out of memory, yields null.
            Bitmap bitmap = Bitmap.createScaledBitmap(bms, 128, 128, true);
            return bitmap;
        } catch (OutOfMemoryError | Exception e) {
            return null;
        }

    }

    public static void deleteImage(Context context, String uMsisdn) {
        context.deleteFile(uMsisdn + ".png");
    }

    public static String getRealPathFromURI(Context mContext, Uri contentUri) {
        Cursor cursor = mContext.getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String realPath = cursor.getString(idx);
        cursor.close();
        return realPath;
    }

    public static String getImageUri(Context mContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), inImage, "profile-image", null);
        if (path == null) {
            return null;
        }
        return getRealPathFromURI(mContext, Uri.parse(path));
    }
}
