/*
 * Holds the app's five colour strings; the no-argument constructor keeps the defaults, while the
 * three-argument one replaces primary, dark and accent and makes the toolbar follow primary.
 */
package com.valronor.stmj.jat.newsstand.bm.theme.model;

/**
 * The app's colours as "#RRGGBB" strings; the defaults stand until a stored theme is read.
 */
public class ThemeModel {
    private String colorPrimary = "#00507A";
    private String colorPrimaryDark = "#003A59";
    private String colorAccent = "#F57C00";
    private String colorToolBar = "#00507A";
    /**
     * Only this default sets the toolbar menu-item colour; neither constructor changes it.
     */
    private String colorToolBarMenuItem = "#FFFFFF";

    public ThemeModel() {
    }

    public ThemeModel(String colorPrimary, String colorPrimaryDark, String colorAccent) {
        this.colorPrimary = colorPrimary;
        this.colorPrimaryDark = colorPrimaryDark;
        this.colorAccent = colorAccent;
        // The toolbar takes the primary colour, matching the defaults, where both are "#00507A".
        this.colorToolBar = colorPrimary;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public String getColorAccent() {
        return colorAccent;
    }

    public String getColorToolBar() {
        return colorToolBar;
    }

    public String getColorToolBarMenuItem() {
        return colorToolBarMenuItem;
    }
}
