package d.k.a.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

  public static String createFilePath(String folder, String filename, String fileType) {
    File dir = new File(folder);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return folder + File.separator + filename + fileType;
  }

  public static Uri getFileUri(Context context, String filePath) {
    File imageFile = new File(filePath);
    return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", imageFile);
  }

  /**
   * Deletes everything inside the folder; the folder itself stays, as the system made it. A null or
   * missing folder is left alone.
   */
  public static void deleteDirectory(File dir) {
    File[] children = dir == null ? null : dir.listFiles();
    if (children == null) {
      return;
    }
    for (File child : children) {
      deleteDirectory(child);
      child.delete();
    }
  }

  /** The bytes of all files under the folder; 0 for a null or missing one. */
  public static long getFolderSize(File dir) {
    if (dir == null || !dir.exists()) {
      return 0;
    }
    if (dir.isFile()) {
      return dir.length();
    }
    long size = 0;
    for (File child : dir.listFiles()) {
      size += getFolderSize(child);
    }
    return size;
  }

}
