package Va;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request queue's cache dispatcher: a daemon thread that takes requests from
 * the cache queue and drops them; it ends when e (quit) is set and it is interrupted.
 */
public class d_2 extends Thread {
    private final BlockingQueue<?> cacheQueue;
    public volatile boolean e;

    public d_2(BlockingQueue<?> cacheQueue, BlockingQueue<?> networkQueue, Wa.e_2 cache, g_2 delivery) {
        this.cacheQueue = cacheQueue;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                cacheQueue.take();
            } catch (InterruptedException ex) {
                if (e) {
                    return;
                }
            }
        }
    }
}
