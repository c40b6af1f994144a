package com.valronor.stmj.jat.newsstand.bm.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View helpers shared by the screens.
 */
public class UIUtils {

    /**
     * Adds a row with a title and, when given, a second line to a list container.
     */
    public static View addRow(ViewGroup list, CharSequence title, CharSequence subtitle, View.OnClickListener onClick) {
        View row = LayoutInflater.from(list.getContext()).inflate(android.R.layout.simple_list_item_2, list, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(title);
        TextView subtitleView = row.findViewById(android.R.id.text2);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        row.setOnClickListener(onClick);
        list.addView(row);
        return row;
    }
}
