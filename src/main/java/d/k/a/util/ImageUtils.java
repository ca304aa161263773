package d.k.a.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures the app ships in its assets.
 */
public class ImageUtils {

    /**
     * The picture at path under assets, or null when it cannot be read.
     */
    public static Bitmap getAssetBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
