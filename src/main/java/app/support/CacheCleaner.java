package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import d.k.a.util.FileUtil;

import java.text.DecimalFormat;

/**
 * 系统缓存清理工具类：提供内部缓存、外部缓存及文件目录的清理与体积统计。
 * 所有删除操作均以静默方式执行，不在 UI 层提示用户。
 */
@SuppressLint("SdCardPath")
public class CacheCleaner {
    /**
     * 清理所有缓存（内部缓存、外部缓存与私有文件目录）。
     * 会尝试删除 /data/data/package/cache（内部缓存）、外部缓存目录以及应用私有 files 目录下的数据，
     * 删除过程对用户不可见。
     *
     * @param context 上下文（通常为 Application 或 Activity 的 Context）
     * @return 执行结果标识（当前实现恒为 1）
     */
    public static int clearAllCache(Context context) {
        // The files directory holds app data, not just cache, so this removes more than cache.
        // Returns 1 no matter what the deletions did.
        clearInternalCache(context);
        clearExternalCache(context);
        clearFilesDir(context);
        return 1;
    }

    /**
     * 清除与应用关联的外部缓存目录。
     * 删除路径通常为 /storage/emulated/0/Android/data/package/cache。
     *
     * @param context 上下文
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtil.deleteDirectory(context.getExternalCacheDir());
        }
    }
    /**
     * 清除应用私有 files 目录下的数据。
     * 删除路径通常为 /data/data/package/files。
     *
     * @param context 上下文
     */
    public static void clearFilesDir(Context context) {
        FileUtil.deleteDirectory(context.getFilesDir());
    }
    /**
     * 清除应用内部缓存目录。
     * 删除路径为 /data/data/package/cache。
     *
     * @param context 上下文
     */
    public static void clearInternalCache(Context context) {
        FileUtil.deleteDirectory(context.getCacheDir());
    }
    /**
     * 获取内部缓存、私有 files 目录及外部缓存的总占用大小文本（单位 MB）。
     * 仅当总大小超过 5000 字节时才返回格式化文本，否则返回空字符串。
     *
     * @param context 上下文
     * @return 格式化后的大小文本（如 "1.23MB" 或 ""）
     */
    public static String getCacheSizeText(Context context) {
        DecimalFormat df = new DecimalFormat("0.00");
        long total = FileUtil.getFolderSize(context.getCacheDir()) + FileUtil.getFolderSize(context.getFilesDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            total += FileUtil.getFolderSize(context.getExternalCacheDir());
        }

        return total > 5000L ? df.format((double) total / 1048576) + "MB" : "";
    }
}
