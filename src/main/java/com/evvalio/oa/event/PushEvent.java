/*
 * Holds one public mutable int id with no accessors, defaulting to zero.
 */
package com.evvalio.oa.event;

public class PushEvent {

    public int id;
}
