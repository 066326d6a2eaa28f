/*
 * Runs Runnables off the calling thread through one lazily created shared instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池工具类
 */

public class BackgroundExecutor {
    private static BackgroundExecutor instance = null;
    private BackgroundExecutor(){}

    public static BackgroundExecutor getInstance(){
        if(instance==null){
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    /**
     * 单线程
     */
    public void execute2(Runnable runnable) {
        // Each call builds a new single-thread executor, so separate calls run concurrently;
        // shutdown lets the submitted task finish, then ends that thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(runnable);
        executor.shutdown();
    }
}
