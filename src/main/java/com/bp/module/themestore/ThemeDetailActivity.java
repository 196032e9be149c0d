/*
 * Shows the detail screen for one theme. initView reads a ThemeBean from the "theme_info" extra,
 * along with its type, and places a ThemeDetailFragment in fragment_container under the tag
 * "others"; for type 2 it also loads an interstitial ad. onNewIntent swaps in a fragment for a new
 * theme and puts it on the back stack when a fragment tagged "self" exists. A back press first
 * goes to the top fragment's handleBackPressed, then to handleBackNavigation, which pops the
 * "others" entry, shows the loaded ad or finishes. Activity results are rebroadcast on EventBus as
 * ActivityResultEvent.
 */
package com.bp.module.themestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.mvp.base.BasePresenter;

import com.bp.ads.InterstitialAdHelper;
import com.bp.base.BaseMvpActivity;
import com.bp.core.app.util.ContextUtils;
import com.bp.event.ActivityResultEvent;
import com.bp.model.ThemeBean;
import com.bp.module.themestore.previewer.ThemeDetailFragment;
import com.bp.util.ClickUtils;
import com.bp.util.CommonUtil;
import com.bp.util.LogUtil;
import com.google.android.gms.ads.InterstitialAd;
import com.launcher.theme3d.t600001465.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThemeDetailActivity extends BaseMvpActivity {
    /**
     * The value of the "theme_type" extra, 0 when absent; only 2 turns on the interstitial ad.
     */
    private int themeType;
    /**
     * Stays null until loadInterstitialAd runs for type 2; handleBackNavigation shows the ad only
     * once it has loaded.
     */
    private InterstitialAd interstitialAd;
    private boolean fromLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Prefers a string resource named theme_detail_interstitial, looked up by name. It uses
     * icon_interstitial_ad_id instead when that lookup returns 0 or throws.
     */
    private String getInterstitialAdId() {
        String localAdId = getString(R.string.icon_interstitial_ad_id);
        try {
            int stringId = ContextUtils.getStringId("theme_detail_interstitial");
            if (stringId != 0) {
                localAdId = getString(stringId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            localAdId = getString(R.string.icon_interstitial_ad_id);
        }
        return localAdId;
    }

    private void loadInterstitialAd() {
        if (themeType != 2) {
            return;
        }
        String adId = getInterstitialAdId();
        LogUtil.debug("theme detail ad id =" + adId);
        // DetailAdListener receives the ad's callbacks and holds a reference to this activity.
        interstitialAd = InterstitialAdHelper.load(ContextUtils.getContext(), adId, new DetailAdListener(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // Without a usable theme_info the screen stays empty, with no fragment and no ad.
        if (extras == null || !extras.containsKey("theme_info")) {
            return;
        }
        ThemeBean themeInfo = extras.getParcelable("theme_info");
        if (themeInfo == null) {
            return;
        }
        // getInt returns 0 if "theme_type" is missing.
        themeType = extras.getInt("theme_type");
        fromLauncher = extras.getBoolean("fromLauncher", false);
        ThemeDetailFragment fragment = ThemeDetailFragment.newInstance(themeInfo, themeType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String others = "others";
        // Both branches add the same fragment under the tag "others". Only when the theme's
        // package is not installed is the transaction also put on the back stack under "others".
        if (CommonUtil.isAppInstalled(themeInfo.pkgName)) {
            transaction.add(R.id.fragment_container, fragment, others);
        } else {
            transaction.add(R.id.fragment_container, fragment, others);
            transaction.addToBackStack(others);
        }
        transaction.commit();
        // This is called after themeType is set, because loadInterstitialAd returns early unless
        // the type is 2.
        loadInterstitialAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the two codes are forwarded; the result Intent is not included in the event.
        ActivityResultEvent event = new ActivityResultEvent();
        event.requestCode = requestCode;
        event.resultCode = resultCode;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() >= 1) {
            // Only the first fragment in the manager's list is offered the back press; if it
            // returns true, navigation stops there.
            Fragment topFragment = fragments.get(0);
            if (topFragment != null && topFragment instanceof ThemeDetailFragment) {
                if (((ThemeDetailFragment) topFragment).handleBackPressed()) {
                    return;
                }
                handleBackNavigation();
            } else {
                handleBackNavigation();
            }
        } else {
            handleBackNavigation();
        }
    }

    private void handleBackNavigation() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With no "others" fragment, the default back handling runs. When "others" and "self" both
        // exist, the back stack is popped through "others" inclusive. When "others" exists alone,
        // the interstitial is shown if it has loaded; otherwise the activity finishes.
        if (fragmentManager.findFragmentByTag("others") != null) {
            if (fragmentManager.findFragmentByTag("self") != null) {
                getSupportFragmentManager().popBackStack("others", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // A press that ClickUtils reports as a fast double click does nothing, so
                    // rapid back presses do not reach show() twice.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    interstitialAd.show();
                } else {
                    finish();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("theme_info")) {
            return;
        }
        ThemeBean themeInfo = extras.getParcelable("theme_info");
        if (themeInfo == null) {
            return;
        }
        themeType = extras.getInt("theme_type");
        fromLauncher = extras.getBoolean("fromLauncher", false);
        ThemeDetailFragment fragment = ThemeDetailFragment.newInstance(themeInfo, themeType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String others = "others";
        // When "self" exists, the new fragment replaces or joins the existing "others" and is put
        // on the back stack under that name. Without "self", it replaces the container's content
        // and adds no back-stack entry.
        if (getSupportFragmentManager().findFragmentByTag("self") != null) {
            if(getSupportFragmentManager().findFragmentByTag("others") != null) {
                transaction.replace(R.id.fragment_container, fragment, others);
            } else {
                transaction.add(R.id.fragment_container, fragment, others);
            }
            transaction.addToBackStack(others);
        } else {
            transaction.replace(R.id.fragment_container, fragment, others);
        }
        transaction.commit();
        // Runs the commit right away, so the new fragment is in the manager before this method
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed so it follows the same fragment and ad rules as the
            // back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
