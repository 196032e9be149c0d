/*
 * Robolectric tests that drive ActMainActivity against the shared server, whose default list holds
 * three wallpapers: red first, a live one at index 1 and a locked green one at index 2. Each test
 * builds its own activity and steps the main looper by hand. BillingClient's purchase flag is
 * static, so it is reset after each test.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.bp.TestServer;
import com.bp.data.local.prefs.WallpaperPrefs;
import com.bp.event.FinishEvent;
import com.bp.model.WallpaperModel;
import com.bp.module.main.StaticWallpaperSetActivity;
import com.bp.util.SpUtil;
import com.bp.util.WallpaperUtil;
import com.launcher.theme3d.t600001465.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Robolectric runs everything on a simulated main looper, which only moves when a test calls idle
 * or idleFor.
 */
@RunWith(RobolectricTestRunner.class)
public class ActMainActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once per class; start returns early when another class has already started the
        // server.
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Without this reset, a premium test would leave every later test seeing a purchase.
        BillingClient.setPurchasedForTest(false);
    }

    private static ActMainActivity start(Intent intent) {
        // setup runs create, start, resume and visible, so the activity has already asked the
        // server for data before the wait.
        ActMainActivity activity = Robolectric.buildActivity(ActMainActivity.class, intent).setup().get();
        // Waits until the banner exists, the list holds a wallpaper and the adapter has caught up
        // with the list, that is, until the server answer is bound.
        TestServer.idleUntil(() -> activity.bannerRecycler != null && activity.wallpapers.size() >= 1
                && activity.bannerRecycler.getAdapter().getItemCount() == activity.wallpapers.size());
        return activity;
    }

    /** Later launches skip the first-start guide. */
    private static ActMainActivity startAgain() {
        // Written to the same preferences file the app reads through SpUtil, before the activity
        // is built.
        SpUtil.putBoolean(RuntimeEnvironment.getApplication(), "wallpaper_first_start", false);
        return start(new Intent());
    }

    private static void select(ActMainActivity activity, int index) {
        activity.bannerRecycler.smoothScrollToPosition(index);
        TestServer.idleUntil(() -> {
            // A smooth scroll needs looper time; each round advances 100 ms until the snap
            // listener has set currentIndex.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.currentIndex == index;
        });
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Also the README's start command: prints what the main screen shows. */
    @Test
    public void startShowsTheServersWallpapersAndSelectsTheFirst() {
        ActMainActivity activity = start(new Intent());
        // The first wallpaper is selected without any scroll.
        assertEquals(3, activity.bannerRecycler.getAdapter().getItemCount());
        assertEquals("com.wallpaper.red", activity.currentWallpaper().pkgName);
        assertEquals(View.VISIBLE, visibility(activity, R.id.aplay));
        StringBuilder shown = new StringBuilder("Banner:");
        for (WallpaperModel model : activity.wallpapers) {
            // wallpaperType 1 is labelled live in the printout.
            shown.append(' ').append(model.pkgName).append(model.wallpaperType == 1 ? " (live)" : "");
        }
        shown.append("\nSelected: ").append(activity.currentWallpaper().pkgName).append("\nButtons:");
        // isShown also requires every parent to be visible, so buttons inside hidden panels drop
        // out.
        for (int id : new int[]{R.id.faq, R.id.iv_billing, R.id.type_image, R.id.getmore, R.id.aplay, R.id.btn_unlock, R.id.share, R.id.yfb}) {
            if (activity.findViewById(id).isShown()) {
                shown.append(' ').append(activity.getResources().getResourceEntryName(id));
            }
        }
        // The output is printed, not asserted, so it follows the server data without failing.
        System.out.println(shown);
    }

    @Test
    public void pushSelectsItsWallpaperAndFinishEventFinishes() {
        // Per PushUtil, 103 is the type that opens no url; here its data names the wallpaper to
        // select.
        Intent intent = new Intent().putExtra("push_type", 103)
                .putExtra("push_data", "{\"pkgName\":\"com.wallpaper.green\"}");
        ActMainActivity activity = start(intent);
        assertEquals("com.wallpaper.green", activity.currentWallpaper().pkgName);
        // Posted on the test's main thread, the event is handled before post returns, as the next
        // assertion runs with no idling.
        EventBus.getDefault().post(new FinishEvent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void liveWallpaperIsDownloadedPreviewedAndApplied() {
        ActMainActivity activity = startAgain();
        // Index 1 is the live wallpaper.
        select(activity, 1);
        // The preview shows only after background work on the scene ends, so this waits rather
        // than asserting at once.
        TestServer.idleUntil(() -> visibility(activity, R.id.frame_surfaceview) == View.VISIBLE);
        // The scene is the lwp folder, with a trailing slash, inside the download task's path.
        String path = activity.currentWallpaper().task.path + "/lwp/";
        assertEquals(path, activity.currentShowPath);
        activity.findViewById(R.id.aplay).performClick();
        // The click does not apply the wallpaper itself: it starts the system picker with the path
        // already stored in WallpaperPrefs.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(path, WallpaperPrefs.getInstance(activity).getWallpaperPath(false));
        // Returning RESULT_OK as the picker's result makes the activity show the success toast.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.hint_set_wallpaper_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staticWallpaperIsSetAndReportedOnTheMainScreen() {
        ActMainActivity activity = startAgain();
        // For the static first wallpaper, aplay opens StaticWallpaperSetActivity instead of the
        // picker.
        activity.findViewById(R.id.aplay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StaticWallpaperSetActivity.class.getName(), intent.getComponent().getClassName());
        StaticWallpaperSetActivity setter = Robolectric.buildActivity(StaticWallpaperSetActivity.class, intent).setup().get();
        setter.findViewById(R.id.btn_apply).performClick();
        // Advances a second of looper time so delayed posts run, then waits for the fetch and set
        // to finish the setter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.idleUntil(setter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setter).getResultCode());
        // ShadowWallpaperManager keeps the bitmap given to setBitmap under the system flag.
        assertNotNull(shadowOf(WallpaperManager.getInstance(setter)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The fetched image is cached at getLocalPath of the intent's img_url.
        assertTrue(new File(WallpaperUtil.getLocalPath(intent.getStringExtra("img_url"))).exists());
        // The setter's result, delivered back to the main screen, gives the same success toast as
        // the live path.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.hint_set_wallpaper_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageThatCannotBeFetchedIsReportedAsFailure() {
        // The server has no such file, so the fetch fails.
        Intent intent = new Intent().putExtra("img_url", "http://127.0.0.1:8321/files/missing.png");
        StaticWallpaperSetActivity setter = Robolectric.buildActivity(StaticWallpaperSetActivity.class, intent).setup().get();
        setter.findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String failure = setter.getString(R.string.hint_set_wallpaper_failure);
        TestServer.idleUntil(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        // On failure only the toast appears, and the setter stays open.
        assertFalse(setter.isFinishing());
    }

    @Test
    public void lockedWallpaperIsUnlockedByAdAndStaysUnlocked() {
        ActMainActivity activity = startAgain();
        // Index 2 is locked, so the reward panel and the unlock button show in place of aplay.
        select(activity, 2);
        assertEquals(View.VISIBLE, visibility(activity, R.id.fl_reward_ad));
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_unlock));
        activity.findViewById(R.id.btn_unlock).performClick();
        // The wait covers the whole ad flow, until the unlock shows aplay again.
        TestServer.idleUntil(() -> visibility(activity, R.id.aplay) == View.VISIBLE);
        assertEquals(View.GONE, visibility(activity, R.id.fl_reward_ad));
        activity.finish();
        Intent again = new Intent().putExtra("param_name", "com.wallpaper.green");
        // A new activity opened on green through param_name proves the unlock was saved in
        // preferences, not just held by the first screen.
        ActMainActivity reopened = start(again);
        assertEquals(2, reopened.currentIndex);
        assertEquals(View.GONE, visibility(reopened, R.id.btn_unlock));
    }

    @Test
    public void purchaseIsUnpaidUntilSetAndThenRemovesLocks() {
        ActMainActivity activity = startAgain();
        // The yfb click starts BillingActivity, captured here as the next started intent.
        activity.findViewById(R.id.yfb).performClick();
        Intent billing = shadowOf(activity).getNextStartedActivity();
        BillingActivity screen = Robolectric.buildActivity(BillingActivity.class, billing).setup().get();
        // With the flag unset, buying only reports billing_not_paid and unlocks nothing.
        screen.findViewById(R.id.btn_buy).performClick();
        assertEquals(screen.getString(R.string.billing_not_paid), ShadowToast.getTextOfLatestToast());
        select(activity, 2);
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_unlock));

        // Set before the next start, so BillingManager.isPurchased is true for the new screen.
        BillingClient.setPurchasedForTest(true);
        ActMainActivity premium = start(new Intent().putExtra("param_name", "com.wallpaper.green"));
        // Premium removes the lock on green and, through YFloatingButton.show, keeps yfb hidden.
        assertEquals(View.GONE, visibility(premium, R.id.btn_unlock));
        assertEquals(View.GONE, visibility(premium, R.id.yfb));
    }

    @Test
    public void shareSendsTheStoreLinkWithTheConfiguredReferrer() {
        ActMainActivity activity = startAgain();
        activity.findViewById(R.id.share).performClick();
        // The share click starts a chooser, and the send intent is its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The referrer is percent-encoded, with %3D for "=".
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                        + "&referrer=utm_source%3Dlwp_share",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void categoryPanelLoadsTheChosenCategoryAndCloses() {
        ActMainActivity activity = startAgain();
        // type_image opens the rl_more panel, which loads the categories from the server.
        activity.findViewById(R.id.type_image).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_more));
        RecyclerView classify = activity.findViewById(R.id.classify_recycle);
        TestServer.idleUntil(() -> classify.getAdapter().getItemCount() == 2);
        // Nothing is laid out on its own under Robolectric, so the list is measured and laid out
        // by hand to create the child views before one is clicked.
        classify.measure(0, 0);
        classify.layout(0, 0, 400, 400);
        classify.getChildAt(1).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.rl_more));
        // Choosing the second category closes the panel and reloads the banner with that
        // category's single wallpaper.
        TestServer.idleUntil(() -> activity.bannerRecycler.getAdapter().getItemCount() == 1);
        assertEquals("com.wallpaper.live", activity.wallpapers.get(0).pkgName);
        activity.findViewById(R.id.type_image).performClick();
        // While the panel is open, back only closes it and does not finish the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, visibility(activity, R.id.rl_more));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOffersTheRecommendationOnceLoaded() {
        ActMainActivity activity = startAgain();
        TestServer.idleUntil(() -> {
            // The recommendation bitmaps load in the background; 500 ms of looper time per round
            // lets their results run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.recommIcon != null && activity.recommImage != null;
        });
        // With both bitmaps ready, back shows ExitRecomDialog instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the exit button finishes the activity, since the dialog ignores back.
        dialog.findViewById(R.id.btn_recom_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutRecommendationFinishes() {
        ActMainActivity activity = startAgain();
        // Right after start the recommendation bitmaps are not loaded, so back finishes at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchShowsTheRatingPopupAfterThreeSeconds() {
        ActMainActivity activity = startAgain();
        // The rating popup is posted with a three-second delay, so idling exactly three seconds
        // shows PopMark's dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_mark_rate));
    }
}
