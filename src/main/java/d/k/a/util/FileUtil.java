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

}
