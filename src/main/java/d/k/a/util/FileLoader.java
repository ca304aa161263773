/*
 * Lists the files in a folder whose names end with one of the given extensions. The disk work runs
 * on the io scheduler, and one list of FileItem is delivered to the observer on the main thread.
 */
package d.k.a.util;

import d.k.a.model.FileItem;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class FileLoader {

    public static void loadFilesByExtension(String dir, final String[] extensions, Observer<ArrayList<FileItem>> listener) {
        Observable.<ArrayList<FileItem>>create(e -> {
            try {
                ArrayList<FileItem> fileItems = new ArrayList<>();
                File file = new File(dir);
                File[] files = file.listFiles();
                // listFiles gives null when dir is missing, is not a folder or cannot be read; the
                // observer then gets an empty list rather than an error.
                if (files == null) {
                    e.onNext(fileItems);
                    return;
                }
                int n = files.length;
                // Walking from the last index reverses the order that listFiles returned.
                for (int i = n - 1; i >= 0; i--) {
                    String filename = files[i].getName();
                    for (String extension : extensions) {
                        // endsWith is case-sensitive, so ".jpg" misses "A.JPG". The break adds
                        // each file only once even when several extensions match.
                        if (filename.endsWith(extension)) {
                            // The path joins dir and name with no separator, so dir must end with
                            // one: "/x/pics/" + "a.png".
                            fileItems.add(new FileItem(dir + filename, false));
                            break;
                        }
                    }
                }
                e.onNext(fileItems);
            } catch (Exception ex) {
                e.onError(ex);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }
}
