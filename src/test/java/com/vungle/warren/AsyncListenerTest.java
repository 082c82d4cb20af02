/*
 * Checks that AsyncListener hands both calls to the wrapped rS on the executor's thread, in call
 * order and with their arguments unchanged. It also checks that a null wrapped listener leads to
 * no submitted task at all.
 */
package com.vungle.warren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncListenerTest {

    @Test
    public void forwardsBothCallbacksOnTheExecutor() throws Exception {
        // Synchronized because the executor thread adds entries while the test thread reads the
        // list afterwards.
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        rS wrapped = new rS() {
            @Override
            public void Be(String eventId, String s) {
                calls.add("Be " + eventId + " " + s + " " + Thread.currentThread().getName());
            }

            @Override
            public void BEnT(String eventId, String s) {
                calls.add("BEnT " + eventId + " " + s + " " + Thread.currentThread().getName());
            }
        };
        // Naming the only thread "executor" lets the recorded entries show which thread ran each
        // callback.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "executor"));
        AsyncListener listener = new AsyncListener(executor, wrapped);
        listener.Be("event1", "a");
        listener.BEnT("event2", "b");
        executor.shutdown();
        // shutdown still runs tasks already queued; a true result means both callbacks ran before
        // the list is compared.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("Be event1 a executor", "BEnT event2 b executor"), calls);
    }

    @Test
    public void nullListenerQueuesNothing() {
        // A ThreadPoolExecutor is used for getTaskCount, which counts the tasks ever scheduled, so
        // 0 shows nothing was submitted.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        AsyncListener listener = new AsyncListener(executor, null);
        listener.Be("event1", "a");
        listener.BEnT("event2", "b");
        assertEquals(0, executor.getTaskCount());
        executor.shutdown();
    }
}
