package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 检查应用是否以调试模式构建。
 * 若应用包含 ApplicationInfo.FLAG_DEBUGGABLE 标志，则认为是调试构建。
 */
public class DebugChecker {
    /**
     * 检测当前构建是否为调试版本。
     * 使用 ApplicationInfo.FLAG_DEBUGGABLE 判断：
     * - 当该标志存在时返回 true，否则返回 false。
     * 注意：该方法不进行额外的运行时检测，仅依据构建时的标志。
     *
     * @param context 上下文（通常为 Application 或 Activity 的 Context）
     * @return true 表示调试构建；false 表示发布构建
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
