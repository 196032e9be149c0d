/*
 * Joins the four fields with slashes into one info log line; for example, category "a", action
 * "b", label "c" and value 1 log "event a/b/c/1".
 */
package com.bp.util;

/**
 * Records an analytics event; events go to the log.
 */
public class AnalyticsUtil {
    public static void logEvent(String category, String action, String label, long value) {
        LogUtil.info("event " + category + "/" + action + "/" + label + "/" + value);
    }
}
