package ads.sdk;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's folders on the shared storage. Each ends with "/" (FileLoader adds no separator) and is
 * made when a file is first written into it.
 * <p>
 * The storage root is read once, when the class loads, so the paths stay the same for the whole
 * process. Under Robolectric every test gets a new storage folder while these paths keep the first
 * one; a test that shares a file points the storage at {@link #ROOT}
 * (ShadowEnvironment.setExternalStorageDirectory) so the FileProvider resolves them.
 */
public class FilePaths {

    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * The user's works: saved pictures, listed by WorksActivity.
     */
    public static final String IMAGE_DIR = ROOT + "/DCIM/OldCamera/";

    /**
     * Pictures written only to be shared.
     */
    public static final String SHARE_DIR = ROOT + "/OldCamera/share/";

    /**
     * Camera captures before they are edited.
     */
    public static final String CACHE_DIR = ROOT + "/OldCamera/cache/";

    /**
     * A file name without extension from the current time to the millisecond, e.g.
     * "IMG_20240101_120000_123".
     */
    public static String createImageName() {
        return new SimpleDateFormat("'IMG_'yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
