package Va;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request queue's network dispatcher: a daemon thread that takes requests from
 * the network queue and drops them; it ends when e (quit) is set and it is interrupted.
 */
public class j_2 extends Thread {
    private final BlockingQueue<?> networkQueue;
    public volatile boolean e;

    public j_2(BlockingQueue<?> networkQueue, Wa.b_2 network, Wa.e_2 cache, g_2 delivery) {
        this.networkQueue = networkQueue;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                networkQueue.take();
            } catch (InterruptedException ex) {
                if (e) {
                    return;
                }
            }
        }
    }
}
