/*
 * Passes the inflating context and XML attributes straight to ViewPager and overrides nothing, so
 * it pages exactly as ViewPager does.
 */
package com.valronor.stmj.jat.newsstand.bm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The article detail screen's pager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
