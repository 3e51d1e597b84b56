/*
 * Keeps one shared instance that reports whether the caller is on the main looper's thread and
 * posts runnables to a handler on the main looper; both the instance and that handler are created
 * lazily with double-checked locking.
 */
package mainthread;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.w_2;

public final class MainThreadRunner extends w_2 {
    public static volatile MainThreadRunner instance;
    @NonNull public static final MainThreadHelper helper = new MainThreadHelper();
    @NonNull public final MainThreadHolder holder = new MainThreadHolder();

    @NonNull
    public static MainThreadRunner getInstance() {
        // The volatile read lets callers skip the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building one.
        if (instance != null) return instance;
        synchronized (MainThreadRunner.class) {
            if (instance == null) {
                instance = new MainThreadRunner();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void post(@NonNull Runnable runnable) {
        MainThreadHolder mainHolder = holder;
        // Lazily create the main-thread handler on first use.
        if (mainHolder.mainHandler == null) {
            synchronized (mainHolder.lock) {
                if (mainHolder.mainHandler == null) {
                    mainHolder.mainHandler = MainThreadHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHolder.mainHandler.post(runnable);
    }
}
