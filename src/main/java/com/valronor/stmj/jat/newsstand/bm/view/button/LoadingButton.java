package com.valronor.stmj.jat.newsstand.bm.view.button;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.valronor.stmj.jat.newsstand.bm.R;

/**
 * A button that shows "Loading…" and takes no taps while its work runs.
 */
public class LoadingButton extends AppCompatButton {
    private CharSequence mText;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            // The label is saved so that setLoading(false) can restore it. Pair each true with one
            // false.
            mText = getText();
            setText(R.string.loading);
        } else {
            setText(mText);
        }
        setEnabled(!loading);
    }
}
