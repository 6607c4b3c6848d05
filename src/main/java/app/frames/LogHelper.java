package app.frames;

import android.util.Log;

/**
 * 日志助手类
 * 用于帮助输出日志
 */
public final class LogHelper {
    /**
     * 输出带有数值的日志
     * 
     * @param builder 字符串构建器
     * @param msg 日志消息
     * @param value 要输出的数值
     * @param tag 日志标签
     */
    public static void logWithValue(StringBuilder builder, String msg, long value, String tag) {
        // Appends to the caller's builder, so a reused builder carries earlier text into later
        // logs.
        builder.append(msg);
        builder.append(value);
        Log.d(tag, builder.toString());
    }
}
