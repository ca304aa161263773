package d.k.a.util;

import d.k.a.model.FileItem;
import f.a.l_2;
import f.a.p.b.a;

import java.io.File;
import java.util.ArrayList;

public class FileLoader {

    public static void loadFilesByExtension(String dir, final String[] extensions, l_2<ArrayList<FileItem>> listener) {
        f.a.h_2.g(e -> {
            try {
                ArrayList<FileItem> fileItems = new ArrayList<>();
                File file = new File(dir);
                File[] files = file.listFiles();
                if (files == null) {
                    e.onNext(fileItems);
                    return;
                }
                int n = files.length;
                for (int i = n - 1; i >= 0; i--) {
                    String filename = files[i].getName();
                    for (String extension : extensions) {
                        if (filename.endsWith(extension)) {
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
        }).C(f.a.v.a.b()).u(a.a()).a(listener);
    }
}
