/*
 * Binds a list of tab models to equal-width cells. Each cell shows its model's icon, title and
 * colour and its badge. A tap selects that tab, rebinds every cell so the old and new tabs both
 * recolour, and reports the position to the listener. The models are shared with the caller and
 * changed in place by onItemSelect and updateBadge.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.multijournal.model.MultiJournalBottomNavOptionModel;

import java.util.List;

/**
 * The home screen's bottom bar: equal-width tabs, the selected one in its colour, each with a
 * badge dot.
 */
public class MultiJournalBottomNavRecyclerAdapter extends RecyclerView.Adapter<MultiJournalBottomNavRecyclerAdapter.ViewHolder> {

    private final List<MultiJournalBottomNavOptionModel> mOptions;
    private final OnMultiJournalBottomNavItemSelectedListener mListener;

    public MultiJournalBottomNavRecyclerAdapter(List<MultiJournalBottomNavOptionModel> options,
                                                OnMultiJournalBottomNavItemSelectedListener listener) {
        mOptions = options;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_journal_bottom_nav, parent, false);
        // Each cell gets the screen width divided by the tab count in integer pixels; for example
        // 1080 / 4 gives 270 each. This is never reached with an empty list, because getItemCount
        // is then 0.
        view.getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels / mOptions.size();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MultiJournalBottomNavOptionModel option = mOptions.get(position);
        holder.ivIcon.setImageResource(option.getIconResId());
        holder.ivIcon.setColorFilter(option.getColor());
        holder.tvTitle.setText(option.getTitle());
        holder.tvTitle.setTextColor(option.getColor());
        holder.vBadge.setVisibility(option.isBadgeVisible() ? View.VISIBLE : View.GONE);
        // The position is read at click time through getAdapterPosition, not captured from the
        // bind argument.
        holder.itemView.setOnClickListener(v -> onItemSelect(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    /**
     * Exactly one model, the one at position, ends up selected, and all the others are cleared.
     */
    public void onItemSelect(int position) {
        for (int i = 0; i < mOptions.size(); i++) {
            mOptions.get(i).setSelected(i == position);
        }
        // A full refresh is needed because both the newly selected and the previously selected tab
        // change colour.
        notifyDataSetChanged();
        // The listener is called after the models and views are updated, so it sees the new
        // selection.
        mListener.onItemSelected(position);
    }

    public void updateBadge(int position, boolean visible) {
        mOptions.get(position).setBadgeVisible(visible);
        // Rebinds only this cell, since a badge change affects no other tab.
        notifyItemChanged(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;
        final View vBadge;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_nav_icon);
            tvTitle = itemView.findViewById(R.id.tv_nav_title);
            vBadge = itemView.findViewById(R.id.v_nav_badge);
        }
    }

    public interface OnMultiJournalBottomNavItemSelectedListener {
        void onItemSelected(int adapterPosition);
    }
}
