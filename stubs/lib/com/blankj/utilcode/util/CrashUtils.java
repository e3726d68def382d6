// Stand-in for utilcode (only an AndroidX build is served): only the members this app calls.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to a file in the crash directory, then hands
 * the exception on to the previous handler.
 */
public final class CrashUtils {

    private CrashUtils() {
    }

    public static void init(String crashDirPath) {
        final File dir = new File(crashDirPath);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date());
                try {
                    if (dir.isDirectory() || dir.mkdirs()) {
                        PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".txt")));
                        try {
                            writer.println("Thread: " + thread.getName());
                            throwable.printStackTrace(writer);
                        } finally {
                            writer.close();
                        }
                    }
                } catch (Exception ignored) {
                    // the crash itself is still passed on below
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
