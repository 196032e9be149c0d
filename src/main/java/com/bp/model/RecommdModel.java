/*
 * Plain data holder of four public string fields and no logic.
 */
package com.bp.model;

/**
 * A recommended app shown when leaving: its package, title, icon and banner image.
 */
public class RecommdModel {
    public String pkgName;
    public String title;
    public String icon;
    public String image;
}
