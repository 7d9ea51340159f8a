package com.android.volley;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request queue's network dispatcher: a daemon thread that takes requests from
 * the network queue and drops them; it ends when mQuit is set and it is interrupted.
 */
public class NetworkDispatcher extends Thread {
    private final BlockingQueue<?> networkQueue;
    public volatile boolean mQuit;

    public NetworkDispatcher(BlockingQueue<?> networkQueue, BasicNetwork network, DiskBasedCache cache, ExecutorDelivery delivery) {
        this.networkQueue = networkQueue;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                networkQueue.take();
            } catch (InterruptedException ex) {
                if (mQuit) {
                    return;
                }
            }
        }
    }
}
