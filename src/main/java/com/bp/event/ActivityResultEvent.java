/*
 * Plain holder for the two codes of an activity result, with no logic.
 */
package com.bp.event;

/**
 * An activity result passed on to EventBus subscribers.
 */
public class ActivityResultEvent {
    public int requestCode;
    public int resultCode;
}
