/*
 * Runs the main wallpaper screen on top of a Cocos2d-x layer activity: it requests wallpaper,
 * category and recommendation lists, shows wallpapers in a horizontally snapping banner, previews
 * live ones in the native GL surface, gates locked items behind a rewarded unlock, and applies
 * static or live wallpapers. onStartCreateView runs the setup in a fixed order. The wallpaper
 * request is given a callback bound to this activity. onLoadWallpaperData fills the wallpapers
 * list that the banner adapter is built over, creates download tasks for live entries and picks
 * currentIndex. Selection, preview loading and applying then share currentIndex, currentPath and
 * currentShowPath. After an apply, an interstitial ad may be shown, and onWallpaperApplied follows
 * it.
 */
package com.bp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.BpApplication;
import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.activity.adapter.ResPreAdapter;
import com.bp.ads.BannerAdHelper;
import com.bp.ads.InterstitialAdHelper;
import com.bp.coc.extra.CustomCocos2dxLayerActivity;
import com.bp.coc.extra.NativeCallbackCenter;
import com.bp.config.local.LocalConfig;
import com.bp.config.remote.RemoteConfig;
import com.bp.data.local.prefs.WallpaperPrefs;
import com.bp.data.remote.core.RemoteContext;
import com.bp.data.remote.core.Request;
import com.bp.event.FinishEvent;
import com.bp.model.ClassifyModel;
import com.bp.model.RecommdModel;
import com.bp.model.WallpaperModel;
import com.bp.module.feedback.FeedBackActivity;
import com.bp.module.main.StaticWallpaperSetActivity;
import com.bp.module.themestore.MoreAppActivity;
import com.bp.module.themestore.data.RecommendManager;
import com.bp.server.BaseServer;
import com.bp.server.RecommServer;
import com.bp.server.TypeServer;
import com.bp.server.WallpaperServer;
import com.bp.unlock.UnlockCallback;
import com.bp.util.AnalyticsUtil;
import com.bp.util.AppStateUtil;
import com.bp.util.CommonUtil;
import com.bp.util.DisplayUtil;
import com.bp.util.ExecutorUtil;
import com.bp.util.LogUtil;
import com.bp.util.SpUtil;
import com.bp.util.ToastUtil;
import com.bp.util.WallpaperUtil;
import com.bp.util.billing.BillingManager;
import com.bp.util.push.PushUtil;
import com.bp.wallpaper.WallpaperSetter;
import com.bp.widget.BannerDecoration;
import com.bp.widget.ExitRecomDialog;
import com.bp.widget.MoreContainer;
import com.bp.widget.PageSnapHelper;
import com.bp.widget.PopMark;
import com.bp.widget.SnapHelper;
import com.bp.widget.SufaceContainer;
import com.bp.widget.VerticListItemDecoration;
import com.bp.widget.YFloatingButton;
import com.bumptech.glide.Glide;
import com.github.chengang.library.TickView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.launcher.theme3d.t600001465.R;
import com.lwp.mvp.exception.ApiException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lib.mvp.base.BaseView;
import mvp.base.view.RxLifecycleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActMainActivity extends CustomCocos2dxLayerActivity implements View.OnClickListener, BaseView {
    /**
     * Set by the static initializer. onStartCreateView throws before any setup when it is false.
     */
    private static boolean nativeLibLoaded;

    YFloatingButton floatingButton;
    private RelativeLayout applyButton, unlockButton;
    /**
     * Records the wallpaperType of the last wallpaper passed to applyWallpaper.
     */
    private byte applyWallpaperType;
    private RelativeLayout loginLayout;
    private RecyclerView classifyRecycler;
    private CircleImageView typeImage;
    private ImageView redDot, loadingImage, faqButton;
    private TextView moreButton;
    /**
     * Set just before a live wallpaper is applied. onActivityResult reads them for request 10 to
     * check the running service and to store the path.
     */
    private String applyPackage, applyPath;
    private View successLayout;
    private TickView tickView;
    private TextView successText;
    TextView lockText;

    /**
     * 是否是从其他app跳转进入
     */
    private boolean fromLauncher;
    /**
     * Path of the scene the native layer last finished loading, set in onReplaceEnd. It is
     * compared with currentPath so that reselecting the same live wallpaper does not reload it.
     */
    String currentShowPath;
    RelativeLayout contentLayout, progressDisplay;
    FrameLayout loadingContainer;
    private SufaceContainer surfaceContainer;
    private ViewGroup linearContainer;
    ProgressBar progressBar;
    TextView progressText;
    private FrameLayout rewardAdContainer;
    private InterstitialAd interstitialAd;


    /**
     * Backing list for the banner adapter, indexed by currentIndex. Live entries carry a
     * WallpaperTask whose path locates the scene folder.
     */
    List<WallpaperModel> wallpapers = new ArrayList<>();
    List<WallpaperModel> unusedWallpapers = new ArrayList<>();
    List<ClassifyModel> classifyModels = new ArrayList<>();
    /**
     * Live-wallpaper tasks whose state was not 2 when created. They are cancelled on a reset load
     * and in onDestroy, which also sets the list to null so that later loads return early.
     */
    ArrayList<WallpaperTask> downloadTasks = new ArrayList<>();
    private boolean searchFromStart;
    /**
     * Overwritten with the default_type_code string resource in onFinishedCreateView.
     */
    private String typeCode = "";
    private String currentPath;
    AlphaAnimation fadeInAnimation;
    boolean loading = false;
    /**
     * Used for the delayed selection and the delayed load. mHandler posts only the three-second
     * first-start task.
     */
    Handler handler = new Handler();
    boolean classifyShown = false;

    private boolean firstStart;
    boolean firstLoad = true;
    /**
     * currentIndex is the selected banner position. showSelectedWallpaper compares it with
     * lastIndex to tell a reselection from a change.
     */
    int lastIndex, currentIndex = 0;
    /**
     * True while a live wallpaper is selected. onReplaceEnd reveals the preview only while it
     * stays true, and hideDetail clears it.
     */
    private boolean dynamicShowing = true;
    private UnlockListener unlockListener;
    UnlockManager unlockManager;
    private Handler mHandler = new Handler();
    /**
     * 上次请求数据的时间
     */
    private long lastRequestTime;
    ClassifyAdapter classifyAdapter;

    /**
     * Not read by any code here.
     */
    int bannerSpan = 4;
    private PopMark popMark;

    private BroadcastReceiver sceneReceiver;
    /**
     * 推广弹窗
     */
    private ExitRecomDialog recommDialog;
    Bitmap recommIcon, recommImage;
    /**
     * 推广弹窗是否正在显示
     */
    private boolean recommShowing;
    /**
     * 推荐列表
     */
    List<RecommdModel> recommList;
    /**
     * Shared WallpaperSetter instance taken in onStartCreateView. onDestroy detaches its listener
     * and nulls it, so every use here checks it for null.
     */
    WallpaperSetter wallpaperSetter;

    /**
     * Listens to the apply interstitial through a weak reference, so the ad SDK holding this
     * listener does not keep a finished activity reachable. Only onAdClosed acts; the other
     * callbacks log or defer to the base class.
     */
    private static class InterstitialAdListener extends AdListener {
        private final WeakReference<Activity> activityRef;

        public InterstitialAdListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            LogUtil.debug("ads --> onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            LogUtil.debug("ads --> onAdFailedToLoad：" + errorCode);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            LogUtil.debug("ads --> onAdClicked");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            LogUtil.debug("ads --> onAdClosed");
            // The close is handled only if the activity is still reachable, is this screen, and
            // the app is in the foreground. Otherwise the next ad is not requested and no success
            // step runs.
            if (this.activityRef != null && this.activityRef.get() != null
                    && this.activityRef.get() instanceof ActMainActivity) {
                if (AppStateUtil.isBackground()) {
                    LogUtil.warn("ads --> activity is not forground return");
                    return;
                }
                ActMainActivity activity = (ActMainActivity) this.activityRef.get();
                // A new ad is requested before the success flow, so the next apply can show one.
                activity.loadInterstitialAd();
                activity.onWallpaperApplied();
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            LogUtil.debug("ads --> onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }
    }

    /**
     * No-op banner callback, so BannerAdHelper always receives a non-null listener.
     */
    private static class AdCallbackAdapter implements BannerAdHelper.Callback {
        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdFailed() {

        }

        @Override
        public void onAdLoaded() {

        }
    }

    /**
     * Bridges UnlockManager callbacks to the activity through a weak reference. Every handler
     * first checks that the activity still exists.
     */
    private static class UnlockListener implements UnlockCallback {

        private final WeakReference<ActMainActivity> activityRef;

        public UnlockListener(ActMainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAdAvailable(boolean available) {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onLoadingStart() {
            if (this.activityRef != null && this.activityRef.get() != null) {
                // The dialog is shown or dismissed only while the activity is neither finishing
                // nor destroyed, since a dialog needs a live window.
                if (!this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                    this.activityRef.get().showLoadingDialog(this.activityRef.get());
                }
            }
        }

        @Override
        public void onLoadingEnd() {
            if (this.activityRef != null && this.activityRef.get() != null) {
                if (!this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                    this.activityRef.get().dismissLoading();
                }
            }
        }

        @Override
        public void onUnlockSuccess() {
            LogUtil.debug("unlockserver unlock success");
            if (this.activityRef != null && this.activityRef.get() != null) {
                ActMainActivity activity = this.activityRef.get();
                // On unlock, the lock overlay and the unlock button are hidden and apply is shown.
                // The current model is flagged isFirstUnLock and saved through the setter, so the
                // unlock is recorded.
                activity.rewardAdContainer.setVisibility(View.GONE);
                activity.applyButton.setVisibility(View.VISIBLE);
                activity.unlockButton.setVisibility(View.GONE);
                WallpaperModel model = activity.currentWallpaper();
                if (model != null && activity.wallpaperSetter != null) {
                    model.isFirstUnLock = true;
                    activity.wallpaperSetter.save(model);
                    AnalyticsUtil.logEvent("LWP_MainPage", "Unlock_Click", model.pkgName, 1L);
                }
            }
        }

        @Override
        public void onUnlockFail() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onUnlockClick(int position) {
            if (this.activityRef != null && this.activityRef.get() != null) {
                WallpaperModel wallpaper = this.activityRef.get().currentWallpaper();
                // Logs an empty package name when no wallpaper is selected, for example when the
                // list is empty.
                AnalyticsUtil.logEvent("LWP_MainPage", "Unlock_Click", wallpaper != null ? wallpaper.pkgName : "", position);
            }

        }

    }

    static {
        // Loads the native engine once per class load. A failure is recorded rather than thrown
        // here, and onStartCreateView reports it later.
        try {
            System.loadLibrary("cocos2dcpp");
            nativeLibLoaded = true;
        } catch (UnsatisfiedLinkError error) {
            error.printStackTrace();
            nativeLibLoaded = false;
        }
    }

    /**
     * Size of the content area read by updateBannerLayout. Both must be set before that method
     * runs.
     */
    int contentWidth, contentHeight;

    int bannerHalfWidth;

    /**
     * Centres one preview frame whose width is contentHeight / 1.778. For a 1080x1600 area, the
     * item width is about 899.9, the side margin is (1080 − 899.9) / 2 = 90, and bannerHalfWidth
     * is 449. Each call inflates and adds another lock layout and loading layout, after which
     * lockText, lockView and loadingImage point at the newest copies. lockText is null until this
     * method has run.
     */
    final void updateBannerLayout() {
        float itemWidth = contentHeight / 1.778f;

        LogUtil.debug("bannerview content\u00a0width = " + contentWidth + " height = " + contentHeight +
                " itemWidth = " + itemWidth);

        int leftMargin = (int) ((contentWidth - itemWidth) / 2f);


        // The same side padding is applied to the surface, lock and loading containers, so all
        // three line up with the centred item.
        surfaceContainer.setPadding(leftMargin, 0, leftMargin, 0);
        rewardAdContainer.setPadding(leftMargin, 0, leftMargin, 0);
        loadingContainer.setPadding(leftMargin, 0, leftMargin, 0);

        // Offsets the banner icon 28 px inside the top-left corner of the centred frame.
        bannerIcon.setPadding(leftMargin + 28, 28, 0, 0);

        bannerHalfWidth = (int) (itemWidth / 2f);

        // The banner list gets 9 dp less side padding than the frames, so its items start 9 dp
        // further out on each side.
        bannerRecycler.setPadding(leftMargin - DisplayUtil.dp2px(9.0F), 0, leftMargin - DisplayUtil.dp2px(9.0F), 0);
        View lockLayout = LayoutInflater.from(this).inflate(R.layout.w_lock_layout,
                rewardAdContainer, false);

        lockText = lockLayout.findViewById(R.id.tv_lock);
        lockView = lockLayout.findViewById(R.id.iv_lock);
        lockView.setOnClickListener(this);

        rewardAdContainer.addView(lockLayout);


        View loadingLayout = LayoutInflater.from(this).inflate(R.layout.w_load_layout,
                loadingContainer, false);

        loadingImage = loadingLayout.findViewById(R.id.iv_loading);

        loadingContainer.addView(loadingLayout);


        // The frame animation is set as the background and started at once. It keeps running
        // whenever loadingContainer is visible.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.iv_loading_anim);
        loadingImage.setBackground(loadingAnimation);

        loadingAnimation.start();
    }

    private AnimationDrawable loadingAnimation;

    private View lockView;
    private MoreContainer moreContainer;
    private View blackBackground;
    boolean showGuide;

    /**
     * Builds the slide-in category panel: a vertical list with 12-unit item spacing, back and set
     * buttons routed to onClick, and item clicks handed to ClassifyItemListener.
     */
    private void initClassifyView() {
        moreContainer = findViewById(R.id.rl_more);
        moreContainer.setListener(new MoreContainerListener(this));
        blackBackground = findViewById(R.id.bg_black_view);
        classifyRecycler = this.findViewById(R.id.classify_recycle);

        findViewById(R.id.classify_back).setOnClickListener(this);
        findViewById(R.id.classify_set).setOnClickListener(this);

        classifyAdapter = new ClassifyAdapter(this);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        classifyRecycler.addItemDecoration(new VerticListItemDecoration(this, 12));
        classifyRecycler.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new ClassifyItemListener(this));

    }

    private LinearLayoutManager bannerLayoutManager;
    ImageView bannerIcon;

    RecyclerView bannerRecycler;

    /**
     * Once purchased, nothing is set up and unlockManager stays null. Otherwise the listener is
     * registered in slot 0, the same slot that onClick passes to unlock, and an ad is preloaded.
     */
    private void initUnlockManager() {
        if (BillingManager.isPurchased()) {
            return;
        }

        unlockManager = UnlockManager.getInstance();
        unlockManager.attach(this);
        unlockListener = new UnlockListener(this);
        unlockManager.setCallback(0, this.unlockListener);
        unlockManager.loadAd();
    }

    /**
     * Must run after setContentView, and before updateBannerLayout and onLoadWallpaperData, which
     * use the views found here. At creation it runs before handleIntentExtras, so fromLauncher
     * still holds its earlier value, which is false on a new instance, when the type request is
     * decided.
     */
    private void initViews() {
        initClassifyView();

        rewardAdContainer = findViewById(R.id.fl_reward_ad);
        loadingContainer = findViewById(R.id.fl_loading);
        contentLayout = findViewById(R.id.rl_content);

        floatingButton = findViewById(R.id.yfb);
        ImageView shopButton = findViewById(R.id.lucky_boxy);
        applyButton = findViewById(R.id.aplay);
        unlockButton = findViewById(R.id.btn_unlock);
        unlockButton.setOnClickListener(this);

        applyButton.setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        progressDisplay = findViewById(R.id.progress_display);
        progressBar = findViewById(R.id.proress);
        progressText = findViewById(R.id.proresstext);
        bannerIcon = this.findViewById(R.id.bannericon);
        shopButton.setOnClickListener(this);
        surfaceContainer = findViewById(R.id.frame_surfaceview);

        typeImage = findViewById(R.id.type_image);
        redDot = findViewById(R.id.iv_red_dot);
        moreButton = findViewById(R.id.btn_more);
        loginLayout = findViewById(R.id.wallpaper_loging);
        // A stored flag hides the more button. The getmore click is wired only when the button
        // stays visible.
        if (SpUtil.getBoolean(BpApplication.getInstance(), "sp_key_hide_more_button", false)) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            findViewById(R.id.getmore).setOnClickListener(this);
        }

        linearContainer = findViewById(R.id.rl_linear);
        loadBannerAd();
        fadeInAnimation = new AlphaAnimation(0, 1);
        // Loads the fixed category icon through Glide with no animation.
        Glide.with(this).load(Integer.valueOf(R.drawable.icon_type))
                .apply(com.bumptech.glide.request.RequestOptions.noAnimation()).into(typeImage);
        refreshUi();
        if (!fromLauncher) {
            buildTypeRequest();
        }
        successLayout = findViewById(R.id.rl_success);
        tickView = findViewById(R.id.tick_view_accent);
        successText = findViewById(R.id.tv_apply_success_long);
        faqButton = findViewById(R.id.faq);
        faqButton.setOnClickListener(this);
    }

    /**
     * Requests an adaptive banner sized to the full screen width, placed into linearContainer.
     */
    private void loadBannerAd() {
        AdSize adSize = buildAdSize();
        String bannerAdId = getString(R.string.banner_ad_id);
        BannerAdHelper.load(this, adSize, bannerAdId, linearContainer, new AdCallbackAdapter());
    }


    private boolean bannerDelayed;

    /**
     * Unregisters the wallpaper setter's callback. Any exception is only logged, so onNewIntent
     * always goes on.
     */
    final void unregisterWallpaperCallback() {
        try {
            if (wallpaperSetter != null) {
                wallpaperSetter.unregister();
            }

        } catch (Exception e) {
            LogUtil.error(e);
        }

    }

    /**
     * 请求插屏广告
     */
    private void loadInterstitialAd() {
        // Creates a new interstitial with the apply ad unit. Each call replaces interstitialAd,
        // and applyOrAd shows it only once it reports loaded.
        LogUtil.debug("ads --> id = " + getString(R.string.Interstitial_ad_apply_id));
        interstitialAd = InterstitialAdHelper.load(getApplicationContext(), getString(R.string.Interstitial_ad_apply_id),
                new InterstitialAdListener(this));
    }


    private void loadRemoteData() {
        // Skips the request unless CommonUtil.isExpired reports that the 300000 ms window since
        // lastRequestTime has passed. The time is stored before the request, so a failed request
        // also blocks retries for that window.
        if (!CommonUtil.isExpired(lastRequestTime, 300000L)) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        BaseServer server = new WallpaperServer();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", this.getString(R.string.default_type_code));
        params.put("pkgName", this.getPackageName());
        server.setParams(params);

        server.request(new WallpaperListCallback(this));
    }

    /**
     * Asks for the recommendation list. The returned Request is the handle from
     * BaseServer.request.
     */
    final Request requestRecommList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgName", getPackageName());
        params.put("versionCode", "201772");
        params.put("versionName", "2.3.9");
        BaseServer server = new RecommServer();
        server.setParams(params);
        return server.request(new RecommListCallback(this));
    }

    /**
     * Fetches the category list for the default type code and this package. TypeListCallback
     * receives the result.
     */
    private Request buildTypeRequest() {
        BaseServer server = new TypeServer();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", getString(R.string.default_type_code));
        params.put("pkgName", getPackageName());
        server.setParams(params);
        return server.request(new TypeListCallback(this));
    }

    final void refreshUi() {
        try {
            // runOnUiThread runs the task at once when called on the main thread and posts it
            // otherwise, so this method is callable from any thread.
            this.runOnUiThread(new RefreshUiRunnable(this));
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
    }

    final WallpaperModel currentWallpaper() {
        // Returns null for any index outside the list, including every index when the list is
        // empty.
        if (currentIndex >= 0 && currentIndex < wallpapers.size()) {
            return wallpapers.get(currentIndex);
        }
        return null;
    }

    /**
     * Leaves the detail state. It clears the live and loading flags and hides the preview,
     * progress, lock overlay, loading frame, icon and floating button before refreshing the UI.
     */
    final void hideDetail() {

        dynamicShowing = false;
        loading = false;
        setPreviewVisible(false);

        progressDisplay.setVisibility(View.GONE);

        rewardAdContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.GONE);
        floatingButton.hide();
        refreshUi();
    }

    /**
     * The dialog reference is cleared only after a real dismissal. If the activity is finishing,
     * the reference is kept.
     */
    private void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            if (!isFinishing()) {
                this.loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives an integer width of 392.
     */
    private AdSize buildAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    final void showSelectedWallpaper() {

        floatingButton.show();


        // One selection is consumed after skipNextSelect is set. If that skipped selection lands
        // on index 1, the selection is posted again after 300 ms.
        if (this.skipNextSelect) {
            this.skipNextSelect = false;
            if (currentIndex == 1) {
                handler.postDelayed(new DelayedSelectRunnable(this), 300L);
            }
            return;
        }

        final WallpaperModel wallpaper = wallpapers.get(currentIndex);
        LogUtil.debug("WallpaperManager : " + wallpaper.id + "::" + wallpaper.unLock);
        LogUtil.debug("WallpaperSelect : index = " + currentIndex + " wallpapertype = " + wallpaper.wallpaperType);
        LogUtil.info("wallpaper pkgname = " + wallpaper.pkgName);
        // Type 1 is treated as a live wallpaper. Its scene folder is the task path followed by
        // lwp.
        if (wallpaper.wallpaperType == 1) {
            LogUtil.debug("WallpaperSelect : show dynamic ");
            dynamicShowing = true;
            currentPath = wallpaper.task.path + File.separator + "lwp" + File.separator;
            // Same index and the same path already loaded: the lock state is refreshed and the
            // existing preview is shown without restarting the task.
            if (lastIndex == currentIndex && currentPath.equals(currentShowPath)) {

                LogUtil.debug("WallpaperSelect : show dynamic 1");
                updateLockState(wallpaper);
                loading = true;
                setPreviewVisible(true);
            } else {
                LogUtil.debug("WallpaperSelect : show dynamic 2");
                // Otherwise the GL surface and the loading frame are shown and the task is
                // started. onReplaceEnd later reveals the preview once the matching path finishes.
                getCocos2dxGlSurfaceView().setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.VISIBLE);

                wallpaper.task.start();
            }


        } else {
            // Static wallpapers only need the lock and apply buttons updated.
            updateLockState(wallpaper);
        }

    }

    private void openFeedback() {

        AnalyticsUtil.logEvent("LWP_MainPage", "Help_Click", null, 0L);
        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
        overridePendingTransition(org.cocos2dx.lib.R.anim.activity_right_in, org.cocos2dx.lib.R.anim.activity_out_none);
    }

    /**
     * Reuses one receiver instance for the load_sence action. onDestroy unregisters it.
     */
    private void registerSceneReceiver() {
        if (sceneReceiver == null) {
            sceneReceiver = new SceneReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("load_sence");
        registerReceiver(sceneReceiver, filter);

    }

    private void setPreviewVisible(boolean visible) {
        if (visible) {
            surfaceContainer.setVisibility(View.VISIBLE);

        } else {
            surfaceContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the horizontal banner over the wallpapers list with a page snap helper. The helper
     * reports page changes to BannerSnapListener.
     */
    public void initBanner() {
        bannerRecycler = findViewById(R.id.rv_banner);
        // 创建一个线性布局管理器
        bannerLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerAdapter = new ResPreAdapter(this, wallpapers);
        BannerDecoration bannerDecoration = new BannerDecoration(9);
        // 设置recyclerView的布局管理器(设置为水平滚动)
        bannerRecycler.setLayoutManager(bannerLayoutManager);
        bannerRecycler.setAdapter(bannerAdapter);
        bannerRecycler.addItemDecoration(bannerDecoration);
        SnapHelper snapHelper = new PageSnapHelper();
        snapHelper.setListener(new BannerSnapListener(this));
        snapHelper.attachToRecyclerView(bannerRecycler);
    }

    /**
     * One-shot flag read and cleared by showSelectedWallpaper.
     */
    boolean skipNextSelect;


    public final View getWallpaperView() {
        return findViewById(R.id.view_wallpaler);
    }

    /**
     * Toggles the banner ad container linearContainer. Requests to show it are ignored once
     * purchased, while hiding always applies.
     */
    private void setClassifyVisible(boolean visible) {
        if (visible) {
            if (BillingManager.isPurchased()) {
                return;
            }
            linearContainer.setVisibility(View.VISIBLE);

        } else {
            linearContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {

        LogUtil.debug("onbackpress!!1");
        // An open category panel takes the back press first.
        if (classifyVisible) {
            hideClassify();
            return;
        }

        // The exit recommendation is shown only when not opened from the launcher, no launcher
        // activity is registered, and the first recommendation and both bitmaps are loaded. While
        // it is showing, further back presses are swallowed.
        if (!fromLauncher && BpApplication.getLauncherActivity() == null &&
                recommList != null && recommList.size() != 0 && recommIcon != null && recommImage != null) {
            if (recommShowing) {
                return;
            }

            showRecomm(recommList.get(0), recommIcon, recommImage);
        } else {
            LogUtil.debug("recommd == null ");
            this.finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onEngineInitialized() {

    }

    @Override
    public void onClick(View view) {
        // May be null when the list is empty or the index is out of range. Share checks it, and
        // applyWallpaper ignores null.
        WallpaperModel model = this.currentWallpaper();

        switch (view.getId()) {
            case R.id.faq:
                openFeedback();
                break;
            case R.id.getmore:
                openMoreApps(0);
                break;
            case R.id.classify_back:
                hideClassify();
                break;
            case R.id.type_image:
                showClassify();
                break;

            case R.id.btn_unlock:
            case R.id.iv_lock:
                unlockManager.unlock(0);
                break;
            case R.id.aplay:
                applyWallpaper(model);
                break;
            case R.id.share:
                if (model != null) {
                    AnalyticsUtil.logEvent("LWP_MainPage", "Share_Click", model.pkgName, 0L);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_content));
                    // Builds the store listing address for this package. It adds a referrer when
                    // the lwp_magicbox_share config value is not empty.
                    String url = "https://play.google.com/store/apps/details?id="
                            + this.getPackageName();
                    String referrer = CommonUtil.getConfigValue(this, "lwp_magicbox_share");
                    if (!TextUtils.isEmpty(referrer)) {
                        url += "&referrer=" + referrer;
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(intent,
                            getString(org.cocos2dx.lib.R.string.app_name)));
                    AnalyticsUtil.logEvent("LWP_MainPage", "Recomm_Click_lwp_magicbox_share", getPackageName(), 0L);
                }

                break;


            case R.id.yfb:
                AnalyticsUtil.logEvent("Billing", "act_floating", "", 0L);
                Intent intent = new Intent(this, BillingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_billing:
                AnalyticsUtil.logEvent("Billing", "act_toolbar", "", 0L);
                intent = new Intent(this, BillingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private ProgressDialog loadingDialog;

    /**
     * Live wallpapers are applied only once the task is ready and the preview is visible. If the
     * live service is not running, or the stored path differs from currentPath, the live wallpaper
     * is set. Otherwise it is already active, so the post-apply step runs directly. Static
     * wallpapers go to StaticWallpaperSetActivity under request 100.
     */
    public void applyWallpaper(WallpaperModel wallpaper) {
        if (wallpaper != null) {
            Log.i("setWallpaper  : ", wallpaper.guidePath + ":" + wallpaper.resPath);
            if (wallpaper.isFirstUnLock) {
                wallpaper.isFirstUnLock = false;
            }
            // A wallpaper with neither a guide path nor a resource path is dropped before the
            // click is logged.
            if (TextUtils.isEmpty(wallpaper.guidePath) && TextUtils.isEmpty(wallpaper.resPath)) {
                return;
            }
            AnalyticsUtil.logEvent("LWP_MainPage", "Apply_Click", wallpaper.pkgName, currentIndex);
            applyWallpaperType = wallpaper.wallpaperType;
            if (wallpaper.wallpaperType == 1) {

                if (wallpaper.hasReady() && surfaceContainer.getVisibility() == View.VISIBLE) {
                    applyPath = this.currentPath;
                    applyPackage = WallpaperUtil.getLiveWallpaperService(this);
                    String defaultPath = WallpaperPrefs.getInstance(this).getWallpaperPath(false);
                    if (!WallpaperUtil.isLiveWallpaperRunning(this, applyPackage)
                            || !TextUtils.equals(defaultPath, applyPath)) {
                        WallpaperUtil.setLiveWallpaper(this, this.currentPath, applyPackage);
                    } else {
                        applyOrAd();
                    }
                } else {
                    Toast.makeText(this, R.string.tip_live_wallpaper_loading, Toast.LENGTH_SHORT).show();
                }


            } else {
                Intent intent = new Intent(this, StaticWallpaperSetActivity.class);
                intent.putExtra("img_url", wallpaper.guidePath);
                intent.putExtra("fromLauncher", this.fromLauncher);
                startActivityForResult(intent, 100);
            }
        }
    }

    /**
     * Opens the more-apps screen and passes on fromLauncher. The position only goes into the
     * analytics event.
     */
    private void openMoreApps(int position) {

        AnalyticsUtil.logEvent("LWP_MainPage", "More_Click", null, position);
        Intent intent = new Intent(this, MoreAppActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLauncher", fromLauncher);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(org.cocos2dx.lib.R.anim.activity_right_in, org.cocos2dx.lib.R.anim.activity_out_none);
    }

    private String paramName;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are re-read before the callback is unregistered, so fromLauncher and paramName
        // reflect the new intent.
        handleIntentExtras(intent);
        unregisterWallpaperCallback();
    }

    private String lastPosition;

    final void noop() {
    }

    public void onRefresh() {
    }

    /**
     * Push data is handled first, so an explicit param_name extra replaces a package name taken
     * from a type-103 push. lastPosition is restored only if the last pause was within 10 minutes
     * (600000 ms). When not opened from the launcher, DelayedLoadRunnable runs one second later.
     */
    private void handleIntentExtras(Intent intent) {
        handlePushIntent(intent);

        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("param_name")) {
            this.paramName = bundle.getString("param_name", "");
        }

        if (bundle != null && bundle.containsKey("fcm_wallpaper")) {
            if (bundle.getBoolean("fcm_wallpaper")) {
                AnalyticsUtil.logEvent("Firebase_msg", "fcm_wallpaper_click", this.paramName, 0L);
            }
        }

        if (bundle != null && bundle.containsKey("fromLauncher")) {
            this.fromLauncher = bundle.getBoolean("fromLauncher", false);
        }

        long lastDestroyTime = SpUtil.getLong(this, "wallpaper_list_destroy_time", 0L);
        if ((System.currentTimeMillis() - lastDestroyTime) < 10 * 60 * 1000L) {
            this.lastPosition = SpUtil.getString(this, "wallpaper_list_last_position", "");
        }

        if (!this.fromLauncher) {
            handler.postDelayed(new DelayedLoadRunnable(this), 1000L);
        }

    }

    /**
     * The dialog can be cancelled with back through its key listener but not by touching outside
     * it. Its reference is kept for dismissLoading.
     */
    private void showLoadingDialog(Context context) {
        loadingDialog = ProgressDialog.show(context, "",
                context.getResources().getString(R.string.loading_video), true, true);

        loadingDialog.setOnKeyListener(new LoadingDialogKeyListener(this));
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    final void replaceWallpaper(String path) {
        // The first replace after onLoadWallpaperData sets bannerDelayed is delayed by one second
        // and then retried with the flag cleared.
        if (bannerDelayed) {
            bannerDelayed = false;
            bannerRecycler.postDelayed(new DelayedReplaceRunnable(this, path), 1000L);
            return;
        }
        // INVISIBLE hides the preview while keeping its layout space during the background
        // replace.
        surfaceContainer.setVisibility(View.INVISIBLE);
        ExecutorUtil.get().execute(new ReplaceWallpaperRunnable(this, path));
    }

    private boolean showPopMark = true;


    boolean adShown = false;

    private boolean firstResume = true;

    private boolean hasLoadedData = false;

    /**
     * Registers this screen as the native callback listener. It subscribes to EventBus only if not
     * already registered, since EventBus rejects a second registration of the same subscriber.
     */
    @Override
    protected void onFinishedCreateView(Bundle savedInstanceState) {
        super.onFinishedCreateView(savedInstanceState);
        NativeCallbackCenter.setListener(this);
        typeCode = this.getString(R.string.default_type_code);
        LogUtil.debug("ActMainActivity onFinishedCreateView !!!");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stores the pause time and the selected package, which handleIntentExtras uses to restore
        // the position within 10 minutes. An empty string is stored when nothing is selected.
        SpUtil.putLong(this, "wallpaper_list_destroy_time", System.currentTimeMillis());
        WallpaperModel model = this.currentWallpaper();
        SpUtil.putString(this, "wallpaper_list_last_position", model != null ? model.pkgName : "");
        LogUtil.debug("ActMainActivity onPause !!!");
        if (this.popMark != null) {
            this.popMark.dimiss();
        }
        // Dismisses any open popups so that none are left over the paused window. recommShowing is
        // reset so back can show the dialog again.
        if (this.recommDialog != null && this.recommDialog.isShow()) {
            this.recommDialog.dimiss();
            recommShowing = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("ActMainActivity onResume !!!");
        if (firstResume) {
            firstResume = false;
        }

        // Every resume hides the banner ad container. updateLockState shows it again for unlocked
        // static items.
        setClassifyVisible(false);
        if (BillingManager.isPurchased()) {
            floatingButton.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the rating popup over the wallpaper view unless it is disabled, the category list is
     * shown, or the activity is finishing.
     */
    final void showMarkPopup() {
        if (!showPopMark || classifyShown) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        popMark = new PopMark(this);
        popMark.setListener(new PopMarkListener(this));
        popMark.showPopWindow(getWallpaperView(), BpApplication.getInstance().getPackageName());
    }


    private ResPreAdapter bannerAdapter;

    @Override
    public void onError(ApiException apiException) {
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Marks the dialog as showing before creating it, so repeated back presses cannot open a
     * second one.
     */
    private void showRecomm(RecommdModel recomm, Bitmap icon, Bitmap image) {
        recommShowing = true;
        LogUtil.debug("recomm showing");

        recommDialog = new ExitRecomDialog(new ExitRecomListener(this, recomm));
        recommDialog.showPopWindow(this, this.getWallpaperView(), recomm, icon, image);
    }

    /**
     * The animations are attached before the visibility change so they play as the panel and
     * backdrop hide.
     */
    final void hideClassify() {
        classifyVisible = false;
        Animation animOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        Animation animBg = AnimationUtils.loadAnimation(this, R.anim.bg_out);
        blackBackground.setAnimation(animBg);
        moreContainer.setAnimation(animOut);
        moreContainer.setVisibility(View.GONE);
        blackBackground.setVisibility(View.GONE);
    }

    final void showClassify() {
        classifyVisible = true;
        Animation animIn = AnimationUtils.loadAnimation(this, org.cocos2dx.lib.R.anim.activity_right_in);
        Animation animBg = AnimationUtils.loadAnimation(this, R.anim.bg_in);
        blackBackground.setAnimation(animBg);
        moreContainer.setAnimation(animIn);
        moreContainer.setVisibility(View.VISIBLE);
        blackBackground.setVisibility(View.VISIBLE);
    }

    boolean classifyVisible;

    /**
     * 壁纸设置成功后回调
     */
    private void onWallpaperApplied() {
        // Every successful apply shows the toast. Recommendations load only when not opened from
        // the launcher and either the guide is completed or the remote unlock interval is enabled.
        ToastUtil.show(R.string.hint_set_wallpaper_success);
        if (fromLauncher) {
            return;
        }
        boolean guideCompleted = LocalConfig.getInstance().isGuideCompleted();
        boolean enableUnlockInterval = RemoteConfig.getInstance().isUnlockIntervalEnabled();
        if (guideCompleted || enableUnlockInterval) {
            RecommendManager manager = RecommendManager.getInstance();
            String pkgName = RemoteContext.get().getPackageName();
            manager.load(pkgName, new ApplyRecommendCallback(this, this));
        }

    }

    boolean button_visible = false;

    @Override
    public <T> com.uber.autodispose.AutoDisposeConverter<T> bindAutoDispose() {
        return RxLifecycleUtils.bindLifecycle(this);
    }


    /**
     * 1000*60*60*24 equals 86400000, which still fits an int. Multiplying by 3L then gives
     * 259200000 ms, three days, as a long.
     */
    final long getRefreshInterval() {
        return 1000 * 60 * 60 * 24 * 3L;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.info("ActMainActivity on onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.info("ActMainActivity on Restart");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and RESULT_CANCELED is 0 on Android, which the log labels spell out.
        LogUtil.debug("set wallpaper return : MANUFACTURER = " + android.os.Build.MANUFACTURER +
                " , resultCode = " + resultCode + ", ok_code = -1 cancel_code = 0");
        if (requestCode == 10) {
            // On these two manufacturers the result code is not relied on. The apply counts only
            // if the live service is found running, and the path is then stored explicitly.
            if (android.os.Build.MANUFACTURER.equalsIgnoreCase("OPPO")
                    || android.os.Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                if (WallpaperUtil.isLiveWallpaperRunning(this, applyPackage)) {
                    WallpaperPrefs prefs = WallpaperPrefs.getInstance(this);
                    prefs.setWallpaperPath(false, applyPath);
                    applyOrAd();
                }
            } else {
                // Elsewhere, request 10 counts as applied only when RESULT_OK is returned.
                if (resultCode == RESULT_OK) {
                    applyOrAd();
                }
            }

        } else if (requestCode == 100) {
            // Request 100 comes back from StaticWallpaperSetActivity. The loading layout is hidden
            // whatever the result.
            if (loginLayout != null) {
                loginLayout.setVisibility(View.GONE);
            }

            if (resultCode == RESULT_OK) {
                applyOrAd();
            }

        }

    }

    /**
     * Shows a loaded interstitial when not purchased and hides the banner ad first. The success
     * flow then runs from InterstitialAdListener.onAdClosed. Without an ad, the success flow runs
     * at once.
     */
    private void applyOrAd() {
        if (interstitialAd != null
                && interstitialAd.isLoaded()
                        && !BillingManager.isPurchased()) {
            this.setClassifyVisible(false);
            interstitialAd.show();
        } else {
            onWallpaperApplied();
        }
    }

    private void handlePushIntent(Intent intent) {
        int pushType = PushUtil.getPushType(intent);
        // A push type of 0 means the intent carries no push to handle.
        if (pushType == 0) {
            return;
        }

        // Type 103 carries JSON whose pkgName preselects a wallpaper. Malformed JSON is printed
        // and leaves paramName unchanged.
        if (pushType == 103) {
            String param = PushUtil.getPushData(intent);
            if (!TextUtils.isEmpty(param)) {
                try {
                    paramName = new JSONObject(param).optString("pkgName", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            PushUtil.handlePush(this, intent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the native callback listener set in onFinishedCreateView once the activity
        // starts finishing.
        NativeCallbackCenter.release(this);
    }

    @Override
    protected void onStartCreateView(Bundle savedInstanceState) {
        // Throws before super runs, so no layout or receivers are set up when the native library
        // is missing.
        if (!nativeLibLoaded) {
            ToastUtil.showLong(R.string.lib_load_error);
            throw new UnsatisfiedLinkError("load error finish now");
        }
        super.onStartCreateView(savedInstanceState);
        LogUtil.debug("ActMainActivity onStartCreateView !!!");
        // Order matters here. Views must exist before the setter listener, the intent extras and
        // the measuring post that needs the laid-out content size. The data request comes last.
        registerSceneReceiver();
        loadInterstitialAd();
        initUnlockManager();
        initViews();
        wallpaperSetter = WallpaperSetter.getInstance();
        wallpaperSetter.setListener(new WallpaperSetterListener(this));
        handleIntentExtras(getIntent());
        contentLayout.post(new ContentMeasureRunnable(this));
        LogUtil.debug("ActMainActivity initView !!!");

        // Reads and then clears the first-start flag, so only the very first launch sees true.
        // Later launches schedule DelayedStartRunnable after 3000 ms.
        firstStart = SpUtil.getBoolean(this, "wallpaper_first_start", true);

        if (firstStart) {
            SpUtil.putBoolean(this, "wallpaper_first_start", false);
        } else {
            mHandler.postDelayed(new DelayedStartRunnable(this), 1000 * 3L);
        }



        LogUtil.debug("ActMainActivity FirebaseRemoteConfig !!!");
        FirebaseRemoteConfig firebaseRemoteConfig = BpApplication.getRemoteConfig();
        if (firebaseRemoteConfig != null) {
            // Fetch-and-activate completes asynchronously. The listener is tied to this activity,
            // so it is not called after the activity stops.
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigListener(this, firebaseRemoteConfig));
        }
        LogUtil.debug("ActMainActivity loadData !!!");
        this.loadRemoteData();

    }

    /**
     * May be called off the main thread, so the UI work goes through runOnUiThread. A finished
     * load whose path no longer matches currentPath, or arrives after a static item was selected,
     * only updates currentShowPath.
     */
    public void onReplaceEnd(String path) {

        this.currentShowPath = path;
        LogUtil.info("onReplaceEnd: currentshowpath = " + currentShowPath);
        LogUtil.info("onReplaceEnd: currentPath = " + currentPath);

        if (dynamicShowing && path.equals(currentPath)) {
            runOnUiThread(new ReplaceEndRunnable(this));
        }
    }

    /**
     * Returns the first index whose package equals pkg, or 0 when pkg is null or has no match. For
     * example, pkg b in [a, b, c] gives 1. When searchFromStart is set, a match also returns 0.
     */
    private int indexOfPackage(String pkg) {
        for (int i = 0; i < wallpapers.size(); i++) {
            String wallPkg = wallpapers.get(i).pkgName;

            if (wallPkg != null && wallPkg.equals(pkg)) {
                return searchFromStart ? 0 : i;
            }
        }

        return 0;
    }

    /**
     * A package from the intent or push wins over the position saved at the last pause.
     */
    private int findSelectedIndex() {
        String pkg;
        if (!TextUtils.isEmpty(paramName)) {
            pkg = paramName;
        } else {
            pkg = lastPosition;
        }

        return indexOfPackage(pkg);
    }

    /**
     * A purchase forces level 0. At level 0, type-0 items show apply and the banner ad, while
     * other types only hide the ad and leave the apply button as it was. Levels 1 and 2 show the
     * lock overlay and the unlock button. Other levels change nothing.
     */
    private void updateLockState(WallpaperModel wallpaper) {
        int level = CommonUtil.getLockLevel(wallpaper);
        LogUtil.debug("view level = " + level);
        if (BillingManager.isPurchased()) {
            level = 0;
        }
        switch (level) {
            case 0:
                rewardAdContainer.setVisibility(View.GONE);
                if (wallpaper.type == 0) {
                    applyButton.setVisibility(View.VISIBLE);
                    setClassifyVisible(true);
                } else {
                    setClassifyVisible(false);
                }
                unlockButton.setVisibility(View.GONE);
                break;
            case 1:
                rewardAdContainer.setVisibility(View.VISIBLE);

                applyButton.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                setClassifyVisible(false);
                break;
            case 2:
                rewardAdContainer.setVisibility(View.VISIBLE);
                applyButton.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                setClassifyVisible(false);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: receiver, setter listener, download tasks, banner
        // ad views, then EventBus.
        if (sceneReceiver != null) {
            unregisterReceiver(sceneReceiver);
        }

        if (wallpaperSetter != null) {
            wallpaperSetter.setListener(null);
            wallpaperSetter = null;
        }

        try {
            if (downloadTasks != null) {
                // Each task is removed before being cancelled. The list is then set to null, so
                // later loads return early.
                while (!downloadTasks.isEmpty()) {
                    downloadTasks.remove(0).cancel();
                }
                downloadTasks.clear();
                downloadTasks = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (linearContainer != null) {
            linearContainer.removeAllViews();
        }


        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

    }

    /**
     * Any posted FinishEvent closes this screen on the main thread.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w_activity_main_noemoji;
    }

    @Override
    protected int getCocos2dxEditTextId() {
        return 0;
    }

    @Override
    protected int getCocos2dxGLSurfaceViewId() {
        // Tells the base activity which view id holds the Cocos2d-x GL surface that live previews
        // render into.
        return R.id.surface;
    }

    /**
     * With reqReset the list is cleared and pending tasks are cancelled first. Otherwise new
     * models are appended after the current ones. In both cases type-2 entries get type 2 and live
     * entries get a WallpaperTask with callbacks. Any exception in the UI part, such as an empty
     * list at currentIndex, is caught and logged.
     */
    final void onLoadWallpaperData(List<WallpaperModel> wallpaperModelList, boolean reqReset) {

        LogUtil.debug("ActMainActivity onLoadWallpaperData start!!!");
        if (wallpapers == null || downloadTasks == null) {
            return;
        }
        if (reqReset) {
            wallpapers.clear();
            while (!downloadTasks.isEmpty()) {
                downloadTasks.remove(0).cancel();
            }
        }
        int i = wallpapers.size();
        for (int j = 0; j < wallpaperModelList.size(); j++) {
            try {
                WallpaperModel wallpaperModel = wallpaperModelList.get(j);

                if (wallpaperModel.wallpaperType == 2) {
                    wallpaperModel.type = 2;
                }

                if (wallpaperModel.wallpaperType == 1) {
                    // The task index is the list position: with 5 existing items, the third new
                    // model (j = 2) gets 7.
                    wallpaperModel.task = new WallpaperTask(i + j, wallpaperModel);
                    wallpaperModel.task.callback = new WallpaperTaskCallback(this, wallpaperModel);
                    // Tasks already in state 2 are not tracked for cancellation.
                    if (wallpaperModel.task.state != 2 && downloadTasks != null) {
                        downloadTasks.add(wallpaperModel.task);
                    }
                }
                wallpapers.add(wallpaperModel);
            } catch (Exception ex) {
                LogUtil.error(ex);
            }
        }

        if (!reqReset) {
            // Every type-2 entry is removed and only the last one seen is appended back. For
            // example, [A(2), B(0), C(2)] becomes [B, C]. The result is then written as JSON to
            // wallpapers/local_data_json.txt under the app root path.
            Iterator<WallpaperModel> iterator = wallpapers.iterator();
            WallpaperModel target = null;
            while (iterator.hasNext()) {
                WallpaperModel wallpaper = iterator.next();
                if (wallpaper.wallpaperType == 2) {
                    iterator.remove();

                    target = wallpaper;
                }
            }
            if (target != null) {
                wallpapers.add(target);
            }
            unusedWallpapers.clear();


            Gson gson = new Gson();
            Type type = new WallpaperListToken(this).getType();
            final String wallpaperData = gson.toJson(wallpapers, type);
            String path = BpApplication.rootPath + File.separator + "wallpapers" + File.separator + "local_data_json.txt";
            CommonUtil.writeToFile(wallpaperData, path);

        }

        // The guide applies only to a reset load with at least two wallpapers.
        if (wallpapers.size() >= 2 && reqReset) {
            showGuide = true;
        } else {
            showGuide = false;
        }
        try {
            bannerAdapter.notifyDataSetChanged();
            if (reqReset) {
                // A reset load jumps to the wallpaper from the intent or saved position, or to 0,
                // and installs the banner touch listener.
                currentIndex = findSelectedIndex();
                bannerRecycler.scrollToPosition(currentIndex);
                bannerRecycler.setOnTouchListener(new BannerTouchListener(this));
            }

            // Only on the first launch, at index 0, with the guide enabled, a draw listener is
            // attached to the banner to run the guide.
            if (firstStart && currentIndex == 0 && showGuide) {

                drawListener = new GuideDrawListener(this);
                bannerRecycler.getViewTreeObserver().addOnDrawListener(drawListener);

            }

            if (wallpapers != null && wallpapers.size() > currentIndex
                    && wallpapers.get(currentIndex).wallpaperType == 1) {

                // Starting a live task here sets bannerDelayed, so the next replaceWallpaper waits
                // one second before loading.
                bannerDelayed = true;

                loadingContainer.setVisibility(View.VISIBLE);

                currentPath = wallpapers.get(currentIndex).task.path + File.separator + "lwp" + File.separator;
                wallpapers.get(currentIndex).task.start();
            }

            // Static items need no progress display and go straight to the lock state.
            if (wallpapers.get(currentIndex).wallpaperType == 0) {

                progressDisplay.setVisibility(View.GONE);
                updateLockState(wallpapers.get(currentIndex));
            }

            // Type-0 items show a corner icon and an unlock prompt that match a static or a live
            // wallpaper. This needs updateBannerLayout to have created lockText.
            if (wallpapers.get(currentIndex).type == 0) {
                if (wallpapers.get(currentIndex).wallpaperType == 0) {
                    bannerIcon.setImageDrawable(getResources().getDrawable(R.drawable.bpic_app_picicon));
                    lockText.setText(R.string.video_to_unlock_wallpaper);
                } else {
                    bannerIcon.setImageDrawable(getResources().getDrawable(R.drawable.bpic_app_move_picicon));
                    lockText.setText(R.string.video_to_unlock_live_wallpaper);
                }
                bannerIcon.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            LogUtil.error(e);
        }
        LogUtil.debug("ActMainActivity onLoadWallpaperData end!!!");
    }

    ViewTreeObserver.OnDrawListener drawListener;


}
