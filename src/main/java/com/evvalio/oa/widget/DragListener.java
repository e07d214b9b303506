package com.evvalio.oa.widget;

/**
 * Callback pair reporting drag and delete states as booleans to a listener.
 */
public interface DragListener {
    void dragState(boolean bool);
    void deleteState(boolean bool);
}
