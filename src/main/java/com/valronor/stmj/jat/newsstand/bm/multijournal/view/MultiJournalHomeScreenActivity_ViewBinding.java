/*
 * Connects views in the home screen layout to the activity's fields by id. The constructor looks
 * up each required view, and Utils throws with the field's name when one is missing or of the
 * wrong type. unbind clears every field so the activity no longer holds those views.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valronor.stmj.jat.newsstand.bm.R;

/**
 * Connects the views of the home screen layout to the activity's fields.
 */
public class MultiJournalHomeScreenActivity_ViewBinding implements Unbinder {
    private MultiJournalHomeScreenActivity target;

    public MultiJournalHomeScreenActivity_ViewBinding(MultiJournalHomeScreenActivity target, View source) {
        // Kept so unbind knows which activity to clear.
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mRvBottomNavOption = Utils.findRequiredViewAsType(source, R.id.rvNavOptions, "field 'mRvBottomNavOption'", RecyclerView.class);
        target.ivBrandingImage = Utils.findRequiredViewAsType(source, R.id.iv_branding_image, "field 'ivBrandingImage'", ImageView.class);
        target.mLlBannerAdView = Utils.findRequiredViewAsType(source, R.id.llBannerAd, "field 'mLlBannerAdView'", LinearLayout.class);
        // These two fields take plain View lookups, with no type check.
        target.mBottomOptionContainer = Utils.findRequiredView(source, R.id.llBottomNav, "field 'mBottomOptionContainer'");
        target.mCloseButton = Utils.findRequiredView(source, R.id.close, "field 'mCloseButton'");
    }

    @Override
    public void unbind() {
        MultiJournalHomeScreenActivity target = this.target;
        // Makes a second unbind fail loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a failure while clearing the fields still leaves this binding marked
        // as unbound.
        this.target = null;

        target.mToolBar = null;
        target.mRvBottomNavOption = null;
        target.ivBrandingImage = null;
        target.mLlBannerAdView = null;
        target.mBottomOptionContainer = null;
        target.mCloseButton = null;
    }
}
