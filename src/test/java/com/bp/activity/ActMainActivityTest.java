package com.bp.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.TestServer;
import com.launcher.theme3d.t600001465.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActMainActivityTest {

    @Test
    public void startShowsTheServersWallpapersInTheBanner() {
        TestServer.SERVER.feedbacks.clear();
        ActMainActivity activity = Robolectric.buildActivity(ActMainActivity.class).setup().get();
        RecyclerView banner = activity.findViewById(R.id.rv_banner);
        TestServer.idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() == 3);
        assertEquals("com.wallpaper.red", activity.currentWallpaper().pkgName);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aplay).getVisibility());
    }
}
