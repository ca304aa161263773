/*
 * Starts the system camera to take a photo into a new file in the cache folder, and returns that
 * file's path so the caller can read the image when the result for reqCode arrives.
 */
package d.k.a.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import ads.sdk.FilePaths;
import common.util.ActivityUtils;

import java.io.File;

public class CameraHelper {
  public static String startCameraCapture(Activity activity, int reqCode) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // If no activity can handle the capture intent, it shows a toast and returns null, so callers
    // must handle null.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      String filePath = FileUtil.createFilePath(FilePaths.CACHE_DIR, "CA_" + System.currentTimeMillis(), ".jpeg");
      File imageFile = new File(filePath);
      Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileUtil.getFileUri(activity, imageFile.getPath()) : Uri.fromFile(imageFile);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
      activity.startActivityForResult(intent, reqCode);
      return imageFile.getPath();
    }
    ActivityUtils.showToast(activity, "相机打开失败");
    return null;
  }
}
