/*
 * Custom view that inflates the form layout into itself in its constructor, finds its inputs and
 * picture slots, and hands taps on the submit button to FeedbackSubmitListener together with this
 * layout.
 */
package com.bp.module.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.bp.util.SpUtil;
import com.launcher.theme3d.t600001465.R;

/**
 * The feedback form: contact method and contact, text, three picture slots and the submit button.
 * The contact is kept and shown again next time.
 */
public class FeedbackLayout extends LinearLayout {
    private static final String KEY_CONTACT = "feedback_contact";

    final EditText contactInput;
    final EditText contentInput;
    final FeedbackPicView firstPic;
    final FeedbackPicView secondPic;
    final FeedbackPicView thirdPic;
    /**
     * One form object for the whole life of this layout.
     */
    final FeedbackForm feedForm = new FeedbackForm();
    /**
     * -1 until a radio button is checked, since only the listener below sets a method.
     */
    int contactMethod = -1;

    public FeedbackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_feedback, this);
        contactInput = findViewById(R.id.et_contact);
        contentInput = findViewById(R.id.et_content);
        firstPic = findViewById(R.id.iv_pic1);
        secondPic = findViewById(R.id.iv_pic2);
        thirdPic = findViewById(R.id.iv_pic3);
        // Restores the contact saved by saveContactInfo; empty on first use.
        contactInput.setText(SpUtil.getString(context, KEY_CONTACT, ""));
        RadioGroup group = findViewById(R.id.rg_contact);
        // 0 is email, 1 is phone.
        group.setOnCheckedChangeListener((g, id) -> contactMethod = id == R.id.rb_email ? 0 : 1);
        findViewById(R.id.btn_commit).setOnClickListener(new FeedbackSubmitListener(this));
    }

    boolean hasPictures() {
        // True when at least one of the three slots holds an uploaded URL.
        return firstPic.hasPicture() || secondPic.hasPicture() || thirdPic.hasPicture();
    }

    void saveContactInfo(String contact) {
        SpUtil.putString(getContext(), KEY_CONTACT, contact);
    }
}
