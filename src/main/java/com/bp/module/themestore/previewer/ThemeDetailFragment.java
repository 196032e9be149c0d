/*
 * Fragment built by newInstance with a theme in its arguments; onCreateView reads it back, fills
 * the name and preview, and sets up the open button.
 */
package com.bp.module.themestore.previewer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bp.model.ThemeBean;
import com.bp.util.CommonUtil;
import com.bp.util.ImageUtils;
import com.launcher.theme3d.t600001465.R;

/**
 * Shows a theme's name and preview, and a button that opens the theme when it is installed, else
 * its store page.
 */
public class ThemeDetailFragment extends Fragment {

    public static ThemeDetailFragment newInstance(ThemeBean theme, int type) {
        ThemeDetailFragment fragment = new ThemeDetailFragment();
        Bundle args = new Bundle();
        // The theme goes in as a Parcelable under "theme_info", the key onCreateView reads, so it
        // survives fragment re-creation.
        args.putParcelable("theme_info", theme);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_detail, container, false);
        // requireArguments throws when the fragment was made without arguments.
        ThemeBean theme = requireArguments().getParcelable("theme_info");
        ((TextView) view.findViewById(R.id.tv_theme_name)).setText(theme.name);
        ImageUtils.loadImage(view.findViewById(R.id.iv_theme_preview), theme.preview);
        // The installed check runs at each tap, so a theme installed after the screen opened
        // launches directly; otherwise the market: link opens the theme's store page.
        view.findViewById(R.id.btn_theme_open).setOnClickListener(v -> startActivity(
                CommonUtil.isAppInstalled(theme.pkgName)
                        ? requireContext().getPackageManager().getLaunchIntentForPackage(theme.pkgName)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + theme.pkgName))));
        return view;
    }

    /**
     * Back is never consumed here.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
