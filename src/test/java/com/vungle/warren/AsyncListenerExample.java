/*
 * Prints the name of the calling thread, then wraps a printing rS in AsyncListener over a
 * single-thread executor and makes both calls. Each callback prints the thread it runs on.
 * shutdown and awaitTermination let the queued callbacks finish before the test returns.
 */
package com.vungle.warren;

import org.junit.Test;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Example, left out of the default test run: wraps a printing rS in an AsyncListener and shows
 * on which thread each callback arrives.
 */
public class AsyncListenerExample {

    @Test
    public void run() throws Exception {
        rS printer = new rS() {
            @Override
            public void Be(String eventId, String s) {
                System.out.println("Be(" + eventId + ", " + s + ") on " + Thread.currentThread().getName());
            }

            @Override
            public void BEnT(String eventId, String s) {
                System.out.println("BEnT(" + eventId + ", " + s + ") on " + Thread.currentThread().getName());
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AsyncListener listener = new AsyncListener(executor, printer);
        System.out.println("calling from " + Thread.currentThread().getName());
        listener.Be("ad_loaded", "placement1");
        listener.BEnT("ad_clicked", "placement1");
        executor.shutdown();
        // The five-second limit bounds how long the test waits for the two queued callbacks to
        // print.
        executor.awaitTermination(5, TimeUnit.SECONDS);
    }
}
