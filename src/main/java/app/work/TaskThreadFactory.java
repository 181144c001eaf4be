/*
 * Creates threads named with a prefix chosen at construction plus a running number, such as
 * WM.task-1 and WM.task-2.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskThreadFactory implements ThreadFactory {
    public final boolean useWmPrefix;
    public final AtomicInteger threadCount;

    public TaskThreadFactory(androidx.work.Configuration configuration, boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = this.useWmPrefix ? "WM.task-" : "androidx.work-";
        StringBuilder sb = new StringBuilder();

        sb.append(prefix);
        // incrementAndGet is atomic, so threads created at the same time get distinct numbers,
        // starting at 1.
        sb.append(this.threadCount.incrementAndGet());
        Thread thread = new Thread(runnable, sb.toString());
        return thread;
    }
}
