/*
 * Declares two callbacks, each taking an event id and a string.
 */
package com.vungle.warren;

/**
 * Listener with two callbacks; AsyncListener implements it and wraps another one.
 */
public interface rS {

    void Be(String eventId, String s);

    void BEnT(String eventId, String s);
}
