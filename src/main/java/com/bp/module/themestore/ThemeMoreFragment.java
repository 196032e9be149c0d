/*
 * Shows a paged grid of themes that ThemeMorePresenter fetches for this app's package name, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. page starts at 1: onRefresh resets
 * it, and a load that returns themes advances it. onThemesLoaded replaces the list for page 1 and
 * appends to it for later pages. Tapping a theme either shows a loaded interstitial ad or opens
 * ThemeDetailActivity with the theme, type 2 and the fromLauncher flag. Both the refresh and the
 * load-more indicators are finished after each result and each error.
 */
package com.bp.module.themestore;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.base.BaseMvpFragment;
import com.bp.core.app.util.ContextUtils;
import com.bp.device.screen.ScreenUtils;
import com.bp.model.ThemeBean;
import com.bp.module.themestore.adapter.ThemeListAdapter;
import com.bp.module.themestore.previewer.ThemeMorePresenter;
import com.bp.module.themestore.previewer.ThemeMoreView;
import com.bp.util.AnalyticsUtil;
import com.bp.util.ClickUtils;
import com.bp.util.CommonUtil;
import com.bp.util.ToastUtil;
import com.bp.widget.itemdecoration.GridDividerItemDecoration;
import com.google.android.gms.ads.InterstitialAd;
import com.launcher.theme3d.t600001465.R;
import com.lwp.mvp.exception.ApiException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ThemeMoreFragment extends BaseMvpFragment<ThemeMorePresenter>
        implements ThemeMoreView, OnRefreshListener, OnLoadMoreListener {
    RecyclerView swipeTarget;
    SmartRefreshLayout swipeToLoadLayout;
    FrameLayout mainAdLayout;

    /**
     * The next page to request, counted from 1.
     */
    private int page = 1;
    private ThemeListAdapter themeAdapter;
    private InterstitialAd interstitialAd;
    private ThemeBean selectedTheme;
    private boolean fromLauncher;

    public static ThemeMoreFragment newInstance(boolean fromLauncher) {
        ThemeMoreFragment fragment = new ThemeMoreFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromLauncher", fromLauncher);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_theme_list;
    }

    /**
     * A null theme is ignored.
     */
    private void openThemeDetail(ThemeBean themeBean) {
        if (themeBean != null) {
            //theme 详情页 埋点
            AnalyticsUtil.logEvent("L_Theme_Detail", "Theme_More_List_Click", themeBean.pkgName, 0L);
            Bundle bundle = new Bundle();
            bundle.putParcelable("theme_info", themeBean);
            // Type 2 is the value that makes ThemeDetailActivity load its interstitial ad.
            bundle.putInt("theme_type", 2);
            bundle.putBoolean("fromLauncher", fromLauncher);
            openActivity(ThemeDetailActivity.class, bundle);
        }
    }

    private void requestThemes() {
        // The request uses the app's package name and the current page. page itself is changed
        // only by onRefresh and onThemesLoaded.
        presenter.loadThemes(ContextUtils.getContext().getPackageName(), page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both indicators are stopped when the fragment is destroyed, so neither is left in a
        // loading state.
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    @Override
    protected void initData() {
        requestThemes();
    }

    @Override
    protected void initView() {
        if(getArguments() != null) {
            fromLauncher = getArguments().getBoolean("fromLauncher", false);
        }

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Six spans let one item fill a row (span 6) while the others sit three to a row (span 2
        // each).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        swipeTarget.setLayoutManager(gridLayoutManager);
        themeAdapter = new ThemeListAdapter();
        // 第一项占满一行，其余每行三个
        themeAdapter.setSpanSizeLookup((gridManager, position, itemCount) -> {
            return position == 0 ? 6 : 2;
        });

        // The gap value divides the leftover width by four, one gap for each side of three items.
        // For example, with a 360 px screen and 8 px and 105 px dimensions: (360 − 16 − 315) / 4 =
        // 7 px per gap.
        float itemWidth = ContextUtils.getResources().getDimension(R.dimen.dp_105);
        float widthGap = ContextUtils.getResources().getDimension(R.dimen.dp_8);
        GridDividerItemDecoration gridDividerItemDecoration =
                new GridDividerItemDecoration((int) ((ScreenUtils.getScreenWidth(ContextUtils.getContext()) - widthGap * 2 - itemWidth * 3f) / 4f), 3);
        swipeTarget.addItemDecoration(gridDividerItemDecoration);
        swipeTarget.setAdapter(themeAdapter);
        swipeTarget.addOnScrollListener(new ThemeListScrollListener(this));
        themeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions outside the adapter's data are ignored.
            if (CommonUtil.isValidIndex(position, adapter.getData())) {
                ThemeBean themeBean = adapter.getData().get(position);
                selectedTheme = themeBean;
                // Ad entries are stored as selectedTheme but open nothing.
                if (themeBean.isGoogleAd) {
                    return;
                }

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    interstitialAd.show();
                } else {
                    openThemeDetail(themeBean);
                }
            }
        });
    }

    @Override
    public ThemeMorePresenter createPresenter() {
        return new ThemeMorePresenter(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestThemes();
    }

    @Override
    public void onThemesLoaded(List<ThemeBean> newAppList) {
        // Page 1 replaces the whole list, so a refresh drops the old items. A null or empty first
        // page is handed to setNewData unchanged.
        if (page == 1) {
            themeAdapter.setNewData(newAppList);
        } else {
            // An empty later page means the end of the data. page is not advanced, so the next
            // load-more asks for the same page again.
            if (newAppList == null || newAppList.isEmpty()) {
                swipeToLoadLayout.finishRefresh();
                swipeToLoadLayout.finishLoadMore();
                ToastUtil.show(R.string.no_more_data);
                return;
            }
            themeAdapter.addData(newAppList);
        }
        // page advances only after a page has been delivered; for example, once page 1 has loaded,
        // the next load-more requests page 2.
        page++;
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    @Override
    public void onError(ApiException e) {
        // On error page is left unchanged, so a retry requests the same page.
        super.onError(e);
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page makes onThemesLoaded replace the list instead of appending to it.
        page = 1;
        requestThemes();
    }
}
