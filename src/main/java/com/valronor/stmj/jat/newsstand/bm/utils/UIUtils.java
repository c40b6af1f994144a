package com.valronor.stmj.jat.newsstand.bm.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.app.JBSMApplication;

import org.apache.commons.lang3.StringUtils;

/**
 * View helpers shared by the screens.
 */
public class UIUtils {

    /**
     * Loads the issue's cover (a path such as "covers/<pii>") from the content server as PNG.
     */
    public static void setIssueCoverImage(Context context, ImageView imageView, String journalIssn, String coverImage) {
        JBSMApplication application = (JBSMApplication) context.getApplicationContext();
        application.imageLoader.displayImage(context.getString(R.string.content_server_url) + coverImage + ".png", imageView,
                application.getImageOptionsWithHeader(R.drawable.ic_issue_cover_placeholder));
    }

    /** Shows the text, or hides the view when the text is blank. */
    public static void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(StringUtils.isBlank(text) ? View.GONE : View.VISIBLE);
    }
}
