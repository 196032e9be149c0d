package com.bp.event;

/**
 * Asks the main screen to finish.
 */
public class FinishEvent {
}
