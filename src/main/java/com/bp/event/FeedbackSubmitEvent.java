/*
 * EventBus message that carries a filled feedback form to FeedBackActivity, which sends it.
 */
package com.bp.event;

import com.bp.module.feedback.widget.FeedbackForm;

/**
 * A checked feedback form, ready to be sent.
 */
public class FeedbackSubmitEvent {
    public final FeedbackForm form;

    public FeedbackSubmitEvent(FeedbackForm form) {
        this.form = form;
    }
}
