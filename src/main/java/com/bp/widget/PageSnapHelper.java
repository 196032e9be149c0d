package com.bp.widget;

/**
 * The banner's snap helper: one page, one wallpaper, a fling moves at most one page.
 */
public class PageSnapHelper extends SnapHelper {
}
