package unnamed;

import com.brariria.app.TesseraApp;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Records an uncaught exception in crash.txt, then hands it on to the previous handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler previousHandler;
    public File crashFile;
    public TesseraApp app;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            FilesKt.writeText(crashFile, AppInfo.describe(app) + "\nthread " + thread.getName() + "\n" + trace, Charsets.UTF_8);
        } catch (Throwable th) {
            // The previous handler still runs when the file can't be written.
        }
        Thread.UncaughtExceptionHandler previous = previousHandler;
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
