package com.norrovio.lib_base.crash;

/**
 * Callback that receives the path a crash log was written to.
 */
public interface CrashFileSaveListener {
    /**
     * 崩溃日志存储的路径
     * @param crashFilePath 日志写入路径
     */
    void crashFileSaveTo(String crashFilePath);
}
