/*
 * Robolectric tests that drive the feedback screen end to end against a local TestServer: the
 * screen is reached by clicking faq on the main activity, and each form is filled, committed and
 * checked by the toast it raises. The first test walks the validation refusals before one good
 * send; the second attaches a picked picture and sends it with empty text. Both wait for the
 * activity to finish and then read the body the server recorded. The server and its feedbacks list
 * are shared by both tests, so each clears the list just before the send it checks.
 */
package com.bp.module.feedback.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.bp.TestServer;
import com.bp.activity.ActMainActivity;
import com.bp.module.feedback.FeedBackActivity;
import com.launcher.theme3d.t600001465.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private static FeedBackActivity open() {
        ActMainActivity main = Robolectric.buildActivity(ActMainActivity.class).setup().get();
        main.findViewById(R.id.faq).performClick();
        // Under Robolectric the click only records the intent; building FeedBackActivity with that
        // same intent runs the screen as the main activity launched it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    /**
     * method is a radio button id to click first, or 0 to keep the current choice; hint is the
     * string id the latest toast must show, or 0 to skip that check, as for sends expected to
     * succeed.
     */
    private static void submit(Activity activity, int method, String contact, String content, int hint) {
        if (method != 0) {
            activity.findViewById(method).performClick();
        }
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        // Clearing toasts first keeps a toast left over from an earlier submit from passing the
        // assertion.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_commit).performClick();
        if (hint != 0) {
            assertEquals(activity.getString(hint), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void incompleteFormsAreRefusedAndAValidOneIsSent() {
        FeedBackActivity activity = open();
        submit(activity, 0, "", "text", R.string.hint_input_contact);
        // A filled contact with no contact method picked is still expected to be refused with the
        // contact hint.
        submit(activity, 0, "me@example.com", "text", R.string.hint_input_contact);
        // Content of a single space is expected to count as empty.
        submit(activity, R.id.rb_email, "me@example.com", " ", R.string.hint_input_empty);
        submit(activity, R.id.rb_email, "not an email", "text", R.string.hint_input_valid_email);
        // Cleared right before the good send so that index 0 holds this test's body and not one
        // posted by the other test.
        TestServer.SERVER.feedbacks.clear();
        // The padded address is expected to arrive trimmed, and rb_email to be sent as
        // contact_method 0.
        submit(activity, R.id.rb_email, " me@example.com ", "It crashes", 0);
        // Sending is asynchronous; the test takes the activity finishing as the sign that the post
        // reached the server.
        TestServer.idleUntil(activity::isFinishing);
        String sent = TestServer.SERVER.feedbacks.get(0);
        // Substring matches keep the check free of JSON field order; the whole body is the failure
        // message.
        assertTrue(sent, sent.contains("\"contact_method\":0") && sent.contains("\"contact_info\":\"me@example.com\"")
                && sent.contains("\"feed_content\":\"It crashes\""));
    }

    @Test
    public void aPictureIsUploadedAndSentWithoutText() {
        FeedBackActivity activity = open();
        Uri uri = Uri.parse("content://media/picked/1");
        // The picked uri will read as three bytes from the content resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        activity.findViewById(R.id.tv_add_pic).performClick();
        // The picker is started for a result; its intent is answered below with RESULT_OK and the
        // uri, as a gallery would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        FeedbackLayout layout = activity.findViewById(R.id.feedback_layout);
        // Waits for the upload to come back before sending, so picUrl is set when the form goes
        // out.
        TestServer.idleUntil(layout.firstPic::hasPicture);
        TestServer.SERVER.feedbacks.clear();
        // Empty content is expected to pass once a picture is attached; the phone method means
        // 12345 needs no email format.
        submit(activity, R.id.rb_phone, "12345", "", 0);
        TestServer.idleUntil(activity::isFinishing);
        // pic1 must carry the exact URL the layout holds from the upload.
        assertTrue(TestServer.SERVER.feedbacks.get(0).contains("\"pic1\":\"" + layout.firstPic.picUrl + "\""));
    }
}
