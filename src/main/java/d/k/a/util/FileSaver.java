package d.k.a.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes pictures to files and adds saved files to the gallery.
 */
public class FileSaver {

    /**
     * Writes the bitmap to path, as JPEG for ".jpg"/".jpeg" and PNG otherwise, making the folder
     * when missing. Returns the written file.
     */
    public static File saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建文件夹 " + dir);
        }
        String name = file.getName().toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 95, out)) {
                throw new IOException("图片写入失败 " + file);
            }
        }
        return file;
    }

    /**
     * Has the media scanner add the file to the device's media store, where the gallery (and the
     * app's picker) find it.
     */
    public static void saveToGallery(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }
}
