/*
 * Checks the feedback form when the commit button is tapped. If it passes, the contact details,
 * the text and any picked picture URLs are copied into the layout's shared form object, which is
 * then posted on the default EventBus as a FeedbackSubmitEvent. The checks run in a fixed order:
 * contact present with a method chosen, then text or pictures present, then email format when the
 * method is 0. The first failed check shows a toast and returns before the form is touched.
 */
package com.bp.module.feedback.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.core.util.PatternsCompat;

import com.bp.event.FeedbackSubmitEvent;
import com.bp.util.AnalyticsUtil;
import com.bp.util.ToastUtil;
import com.launcher.theme3d.t600001465.R;

import org.greenrobot.eventbus.EventBus;

class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackLayout layout;

    FeedbackSubmitListener(FeedbackLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Only the commit button is handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.btn_commit:
                //反馈界面 提交 埋点
                AnalyticsUtil.logEvent("LWP_MainPage", "Help_Sumit_Click", null, 0L);

                String contactInfo = layout.contactInput.getText().toString().trim();
                // A contactMethod of -1 means no method has been chosen, so even a non-empty
                // contact string is rejected here.
                if (TextUtils.isEmpty(contactInfo) || layout.contactMethod == -1) {
                    ToastUtil.show(R.string.hint_input_contact);
                    return;
                }
                String content = layout.contentInput.getText().toString().trim();
                boolean hasPictures = layout.hasPictures();
                // Feedback needs at least one of text or a picture; pictures alone are enough.
                if (TextUtils.isEmpty(content) && !hasPictures) {
                    ToastUtil.show(R.string.hint_input_empty);
                    return;
                }
                // 0 表示邮箱联系方式
                if (layout.contactMethod == 0) {
                    if (!PatternsCompat.EMAIL_ADDRESS.matcher(contactInfo).matches()) {
                        ToastUtil.show(R.string.hint_input_valid_email);
                        return;
                    }
                }
                // The form is reset before it is filled so that values from an earlier submission,
                // such as a pic2 from a prior attempt, do not carry into this one. Any field not
                // set below keeps its reset value.
                layout.feedForm.reset();
                layout.feedForm.contact_method = layout.contactMethod;
                layout.feedForm.contact_info = contactInfo;

                if (!TextUtils.isEmpty(content)) {
                    layout.feedForm.feed_content = content;
                }

                if (hasPictures) {
                    if (layout.firstPic.hasPicture()) {
                        layout.feedForm.pic1 = layout.firstPic.picUrl;
                    }
                    if (layout.secondPic.hasPicture()) {
                        layout.feedForm.pic2 = layout.secondPic.picUrl;
                    }
                    if (layout.thirdPic.hasPicture()) {
                        layout.feedForm.pic3 = layout.thirdPic.picUrl;
                    }
                }
                // The contact is saved only after every check has passed, so a badly formed email
                // is never stored.
                layout.saveContactInfo(contactInfo);
                EventBus.getDefault().post(new FeedbackSubmitEvent(layout.feedForm));
                break;
        }
    }
}
