/*
 * One tab's title, icon and two colours, plus mutable selection and badge flags. The colour to
 * draw follows from the selection flag.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.model;

/**
 * One tab of the home screen's bottom bar.
 */
public class MultiJournalBottomNavOptionModel {
    private final String title;
    private final int selectedColor;
    private final int defaultColor;
    private final int iconResId;
    /**
     * Changed only through setSelected, which the adapter calls for every tab on each selection.
     */
    private boolean selected;
    /**
     * Starts false and is set only through setBadgeVisible.
     */
    private boolean badgeVisible;

    public MultiJournalBottomNavOptionModel(String title, int selectedColor, int defaultColor, int iconResId, boolean selected) {
        this.title = title;
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        this.iconResId = iconResId;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        // Worked out on each call, so it changes as soon as setSelected runs, without storing a
        // current colour.
        return selected ? selectedColor : defaultColor;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
    }
}
