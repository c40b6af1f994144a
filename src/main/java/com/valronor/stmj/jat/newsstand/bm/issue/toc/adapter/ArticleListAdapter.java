/*
 * Loads article rows from the content provider into immutable Article objects and shows them in a
 * RecyclerView, one row per article. Callers fetch with loadArticles, pass the list to setData and
 * toggle abstracts with setExpanded; both setters redraw the whole list. A tap on a row passes its
 * Article to the listener given at construction.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.toc.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * A list of articles: title and authors, with the abstract when the list is expanded.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ItemViewHolder> {

    private final OnArticleClickListener mListener;
    private List<Article> mArticles = new ArrayList<>();
    private boolean mExpanded;

    public ArticleListAdapter(OnArticleClickListener listener) {
        mListener = listener;
    }

    /** The stored articles that the selection picks, with their downloaded size. */
    public static List<Article> loadArticles(Context context, String selection, String sortOrder, String... args) {
        List<Article> articles = new ArrayList<>();
        // Projection order is fixed because the Article constructor reads columns 0 to 7 by index,
        // so adding or moving a column here means changing the constructor too. The last column is
        // a correlated subquery that returns the article's file_size entry.
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.ArticleTable.CONTENT_URI, new String[]{
                        "article_info_id", "issue_pii", "title", "author", "abstract_html_text", "date_of_release",
                        "is_article_downloaded", "(SELECT size FROM file_size f WHERE f.article_info_id=article.article_info_id)"},
                selection, args, sortOrder)) {
            while (cursor.moveToNext()) {
                articles.add(new Article(cursor));
            }
        }
        return articles;
    }

    public void setData(List<Article> articles) {
        // Keeps the given list itself, not a copy, and redraws every row.
        mArticles = articles;
        notifyDataSetChanged();
    }

    /**
     * Changes only whether abstracts show; the list itself stays the same.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Article article = mArticles.get(position);
        holder.tvTitle.setText(article.title);
        holder.tvAuthors.setText(article.authors);
        // The abstract text is set even when collapsed, so setExpanded only has to change
        // visibility. A null abstract is passed as null instead of going through Html.fromHtml.
        holder.tvAbstract.setText(article.abstractHtml == null ? null : Html.fromHtml(article.abstractHtml));
        // Shown only in expanded mode and only when the abstract has some non-whitespace text.
        holder.tvAbstract.setVisibility(mExpanded && StringUtils.isNotBlank(article.abstractHtml) ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind so that a recycled row reports the article it shows
        // now.
        holder.itemView.setOnClickListener(view -> mListener.onArticleClicked(article));
    }

    @Override
    public int getItemCount() {
        return mArticles.size();
    }

    public interface OnArticleClickListener {
        void onArticleClicked(Article article);
    }

    public static class Article {
        public final String articleInfoId;
        public final String issuePii;
        public final String title;
        public final String authors;
        public final String abstractHtml;
        public final String dateOfRelease;
        public final boolean downloaded;
        public final long size;

        /**
         * Indexes follow the projection in loadArticles; downloaded is true only for the value 1.
         */
        private Article(Cursor cursor) {
            articleInfoId = cursor.getString(0);
            issuePii = cursor.getString(1);
            title = cursor.getString(2);
            authors = cursor.getString(3);
            abstractHtml = cursor.getString(4);
            dateOfRelease = cursor.getString(5);
            downloaded = cursor.getInt(6) == 1;
            size = cursor.getLong(7);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvAuthors;
        final TextView tvAbstract;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.layout_item_article_tv_title);
            tvAuthors = itemView.findViewById(R.id.layout_item_article_tv_authors);
            tvAbstract = itemView.findViewById(R.id.layout_item_article_tv_abstract);
        }
    }
}
