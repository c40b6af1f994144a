/*
 * Shows each String[] row in the platform's two-line list item, with element 0 as the upper text
 * and element 1 below it.
 */
package com.valronor.stmj.jat.newsstand.bm.view.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List rows of a title and a line under it.
 */
public class TwoLineListAdapter extends ArrayAdapter<String[]> {

    public TwoLineListAdapter(Context context, List<String[]> rows) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and fills text1 with the array's toString();
        // the next line overwrites that. Each row must hold at least two elements, or indexing
        // throws ArrayIndexOutOfBoundsException.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position)[0]);
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position)[1]);
        return view;
    }
}
