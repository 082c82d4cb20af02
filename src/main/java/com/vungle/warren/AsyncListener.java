/*
 * Relays both callbacks to a wrapped listener by queuing each call as a task on an executor, so
 * callers return at once; with no listener, calls are dropped.
 */
package com.vungle.warren;

import java.util.concurrent.ExecutorService;

/**
 * Forwards each callback to the wrapped listener on the given executor.
 */
public class AsyncListener implements rS {

    private final rS listener;
    private final ExecutorService executor;

    AsyncListener(ExecutorService executorService, rS loggedListener) {
        listener = loggedListener;
        executor = executorService;
    }

    @Override
    public void Be(final String eventId, final String s) {
        // Checked before queuing, so a null listener never costs the executor a task.
        if (listener == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.Be(eventId, s);
            }
        });
    }

    @Override
    public void BEnT(final String eventId, final String s) {
        if (listener == null)
            return;

        // Arguments are captured as final and delivered later on an executor thread, in whatever
        // order the executor runs its tasks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.BEnT(eventId, s);
            }
        });
    }
}
