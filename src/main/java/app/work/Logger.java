/*
 * Provides a process-wide logger and a helper that builds short tags with a fixed prefix. On its
 * first call, getInstance creates a logcat-backed logger unless the public instance field was set
 * earlier, and each later call returns that same object. The logcat logger compares its minimum
 * level with a fixed threshold in each method before writing.
 */
package app.work;

import android.util.Log;

public abstract class Logger {
    public static Logger instance;

    /**
     * Synchronized so that two threads making the first call cannot each create their own logger.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new LogcatLogger(3);
        }
        return instance;
    }

    /**
     * Example: 'WorkerFactory' (13 characters) gives 'WM-WorkerFactory', while a 25-character
     * suffix keeps only its first 20, giving 23 characters; a null suffix throws at length().
     */
    public static String createTag(String tagSuffix) {
        // The tag buffer holds 23 characters, 3 of which go to the "WM-" prefix
        int prefixLength = 23 - 3;
        int tagLength = tagSuffix.length();
        StringBuilder sb = new StringBuilder(23);

        sb.append("WM-");
        if (tagLength >= prefixLength) {
            sb.append(tagSuffix.substring(0, prefixLength));
        } else {
            sb.append(tagSuffix);
        }
        return sb.toString();
    }

    public Logger() {
    }

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    public static class LogcatLogger extends Logger {
        public int minLevel;

        /**
         * A method writes only when minLevel is at most its threshold: 3 for debug, 4 for info, 5
         * for warning and 6 for error. The default of 3 from getInstance lets every level pass,
         * while 6 keeps only errors.
         */
        public LogcatLogger(int minLevel) {
            this.minLevel = minLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (this.minLevel <= 3 && throwables.length >= 1) {
                // Debug output is not written to logcat
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (this.minLevel <= 6) {
                // Only the first throwable is passed to logcat; any further ones are ignored.
                if (throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (this.minLevel <= 4 && throwables.length >= 1) {
                // Info output is not written to logcat
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (this.minLevel <= 5) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}
