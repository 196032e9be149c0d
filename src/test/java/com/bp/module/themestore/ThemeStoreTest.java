/*
 * Robolectric test that opens the theme store from the main activity, pages through the theme list
 * served by TestServer and opens one theme's detail. The wait helper spins the main looper in 200
 * ms steps until the list adapter holds the expected count, then idles a further second before the
 * next autoLoadMore or autoRefresh. The counts expected are 4 after the first page and 6 after the
 * second, with a third load bringing only the no-more-data toast.
 */
package com.bp.module.themestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bp.TestServer;
import com.bp.activity.ActMainActivity;
import com.launcher.theme3d.t600001465.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private static void waitForItems(ThemeMoreFragment fragment, int count) {
        TestServer.idleUntil(() -> {
            // Advancing the main looper's clock inside the condition lets posted and delayed UI
            // work run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return fragment.swipeTarget.getAdapter().getItemCount() == count;
        });
        // The footer and header close before the next pull is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void themesLoadPageByPageAndATapOpensTheDetail() {
        ActMainActivity main = Robolectric.buildActivity(ActMainActivity.class).setup().get();
        main.findViewById(R.id.getmore).performClick();
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The first fragment of MoreAppActivity is taken to be the theme list.
        ThemeMoreFragment fragment = (ThemeMoreFragment) more.getSupportFragmentManager().getFragments().get(0);
        waitForItems(fragment, 4);
        fragment.swipeToLoadLayout.autoLoadMore();
        // The second page adds two items, taking the count from 4 to 6.
        waitForItems(fragment, 6);
        // A refresh starts again from page 1, so the next load more brings page 2 again.
        fragment.swipeToLoadLayout.autoRefresh();
        waitForItems(fragment, 4);
        fragment.swipeToLoadLayout.autoLoadMore();
        waitForItems(fragment, 6);
        // A third page adds nothing, so the screen is expected to show the no_more_data toast
        // instead of new items.
        fragment.swipeToLoadLayout.autoLoadMore();
        TestServer.idleUntil(() -> more.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));

        // Position 1 is the second theme, so its detail must show the name Theme 2.
        fragment.swipeTarget.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(more).getNextStartedActivity();
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, detail).setup().get();
        assertEquals("Theme 2", ((TextView) activity.findViewById(R.id.tv_theme_name)).getText().toString());
        // Back is expected to finish the detail screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
