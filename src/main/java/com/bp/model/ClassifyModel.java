/*
 * Plain data holder with public fields and no logic.
 */
package com.bp.model;

/**
 * A wallpaper category: its name and the type code that asks the server for its wallpapers.
 */
public class ClassifyModel {
    public String name;
    public String code;
}
