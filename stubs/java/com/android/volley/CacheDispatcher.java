package com.android.volley;

import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request queue's cache dispatcher: a daemon thread that takes requests from
 * the cache queue and drops them; it ends when mQuit is set and it is interrupted.
 */
public class CacheDispatcher extends Thread {
    private final BlockingQueue<?> cacheQueue;
    public volatile boolean mQuit;

    public CacheDispatcher(BlockingQueue<?> cacheQueue, BlockingQueue<?> networkQueue, DiskBasedCache cache, ExecutorDelivery delivery) {
        this.cacheQueue = cacheQueue;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                cacheQueue.take();
            } catch (InterruptedException ex) {
                if (mQuit) {
                    return;
                }
            }
        }
    }
}
