/*
 * Runs background tasks on one process-wide fixed-size pool whose core and maximum size are both
 * twice the processor count plus one, with extra tasks waiting in an unbounded queue.
 */
package com.zalrobex.langjiu.manage;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance = new ThreadPoolManager();
    private long keepAliveTime = 1;
    private TimeUnit keepAliveUnit = TimeUnit.HOURS;
    /**
     * With 4 processors this gives 4*2+1 = 9 threads, and since maxPoolSize equals it and the
     * queue has no bound, the pool never grows past that.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors()*2 +1;
    private int maxPoolSize = corePoolSize;
    private ThreadPoolExecutor executor;
    public static ThreadPoolManager getInstance(){
        return instance;
    }
    private ThreadPoolManager(){
        // With an unbounded queue, AbortPolicy only rejects tasks once the executor has been shut
        // down.
        executor = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                keepAliveTime,
                keepAliveUnit,
                new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy());
    }
    public void execute (Runnable runnable){
        // Null tasks are dropped silently, where ThreadPoolExecutor.execute would throw
        // NullPointerException.
        if (runnable == null) {
            return;
        }
        executor.execute(runnable);
    }
}
