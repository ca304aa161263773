package d.k.a.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Opens the system share sheet for a picture file, handed out through the app's FileProvider.
 */
public class FileSharer {

    /**
     * The file must lie under a folder of res/xml/file_paths.xml, or the FileProvider throws
     * IllegalArgumentException.
     */
    public static void shareFile(Context context, File file) {
        Uri uri = FileUtil.getFileUri(context, file.getAbsolutePath());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
