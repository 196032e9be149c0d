/*
 * Data holder whose field names become the JSON keys of the request.
 */
package com.bp.module.feedback.widget;

/**
 * The feedback sent to the server as JSON; unset fields are left out.
 */
public class FeedbackForm {
    public int contact_method;
    public String contact_info;
    public String feed_content;
    public String pic1;
    public String pic2;
    public String pic3;

    void reset() {
        // -1 is the same value FeedbackLayout holds before a contact method is picked.
        contact_method = -1;
        contact_info = null;
        feed_content = null;
        pic1 = null;
        pic2 = null;
        pic3 = null;
    }
}
