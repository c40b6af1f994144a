package com.valronor.stmj.jat.newsstand.bm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.app.JBSMApplication;

import org.apache.commons.lang3.StringUtils;

/**
 * View helpers shared by the screens.
 */
public class UIUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setToolBarBackground(ActionBar actionBar, Context context, int color) {
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void removeItemAnimatorOfRecyclerView(RecyclerView recyclerView) {
        // With no animator, item changes are applied at once, without the default change and move
        // animations.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Shows the banner ad of adId in the container, hiding the container when there is none. Ad
     * services are not rebuilt here: the banner is a plain stand-in naming its ad unit.
     */
    public static void showBannerAd(LinearLayout container, String adId) {
        // Cleared first so repeated calls do not stack banners, and a blank id leaves the
        // container empty.
        container.removeAllViews();
        // Blank includes null, so a missing ad id hides the container.
        if (StringUtils.isBlank(adId)) {
            container.setVisibility(View.GONE);
            return;
        }
        Context context = container.getContext();
        TextView banner = new TextView(context);
        banner.setText(context.getString(R.string.text_banner_ad, adId));
        banner.setGravity(android.view.Gravity.CENTER);
        banner.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.banner_ad_height));
        banner.setBackgroundColor(ContextCompat.getColor(context, R.color.banner_ad_background));
        // Full width; the height wraps the text, but never below the banner height set above.
        container.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the issue's cover (a path such as "covers/<pii>") from the content server as PNG.
     */
    public static void setIssueCoverImage(Context context, ImageView imageView, String journalIssn, String coverImage) {
        JBSMApplication application = (JBSMApplication) context.getApplicationContext();
        // Nothing is inserted between the parts, so content_server_url must end with the separator
        // and coverImage must lack ".png".
        application.imageLoader.displayImage(context.getString(R.string.content_server_url) + coverImage + ".png", imageView,
                application.getImageOptionsWithHeader(R.drawable.ic_issue_cover_placeholder));
    }

    /** Shows the text, or hides the view when the text is blank. */
    public static void setTextOrHide(TextView textView, String text) {
        // The text is set even when blank, so a hidden view holds no stale text.
        textView.setText(text);
        textView.setVisibility(StringUtils.isBlank(text) ? View.GONE : View.VISIBLE);
    }
}
