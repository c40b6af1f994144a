/*
 * Loads the chosen article set from the content provider on an io thread as ContentValues rows,
 * then shows it in a view pager with one scrolling text page per article and refreshes the title,
 * position count, swipe arrows and download controls on each page change. The bottom option bar,
 * the supplements button and the content innovation button each fill a list from provider tables
 * for the current article and open one bottom sheet while hiding the rest. A download re-reads the
 * article's row and swaps it into the list, so its page turns from abstract to full text. PDFs are
 * fetched from the content server into the cache dir and then viewed or shared. mArticles stays
 * null until loading finishes, so handlers that read the current article rely on the load having
 * completed.
 */
package com.valronor.stmj.jat.newsstand.bm.articledetail.view;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.api.ServiceUtils;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;
import com.valronor.stmj.jat.newsstand.bm.view.CustomViewPager;
import com.valronor.stmj.jat.newsstand.bm.view.button.LoadingButton;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Pages through the articles that its ArticleDetailTransferModel names, with the bottom options'
 * sheets: supplements, fonts, outline, PDF, citation, notes and content innovation.
 */
public class ArticleDetailActivity extends AppCompatActivity {

    /**
     * Text sizes in sp for the five font steps. The seek bar progress indexes this array, so its
     * range must be 0 to 4; the default is index 2, which is 16.
     */
    private static final float[] FONT_SIZES = {12, 14, 16, 20, 24};
    /**
     * Projection for article rows. year keeps the first four characters of date_of_release, the
     * year of a YYYY-MM-DD value. journal_name, vol_no and issue_no come from subqueries, and
     * vol_no is null when the article's issue_pii matches no issue row; getCitation uses that to
     * pick the in-press format.
     */
    private static final String[] ARTICLE_COLUMNS = {"article_info_id", "title", "author", "abstract_html_text",
            "fulltext_html_text", "is_article_downloaded", "page_range", "substr(date_of_release, 1, 4) AS year",
            "(SELECT name FROM journal WHERE journal._id = article.journal_id) AS journal_name",
            "(SELECT vol_no FROM issue WHERE issue.issue_pii = article.issue_pii) AS vol_no",
            "(SELECT issue_no FROM issue WHERE issue.issue_pii = article.issue_pii) AS issue_no"};

    CustomViewPager viewPagerArticleDetail;
    View mBottomNavBarArticleOption;
    RecyclerView rvBottomNavArticleOptions;
    View mAppBarLayout;
    Toolbar mToolbar;
    ImageView ivJournalBranding;
    TextView tvArticleCountInfo;
    View rlProgressArticleDetail;
    View rlEmptyArticleDetail;
    View cvArticleAuthAndPages;
    ImageView ivArticleSwipeRight;
    ImageView ivArticleSwipeLeft;
    View rlArticleOptionsContainer;
    View cvArticleIpBannerHolder;
    View rlArticleIpBannerContainer;
    TextView tvArticleIpBannerText;
    TextView tvArticleDetailTitle;
    ProgressBar mProgressArticleDownload;
    ImageButton ibArticleDetailArticleDownload;
    View mArticleDownloadContentContainer;
    FloatingActionButton fabArticleSupplement;
    View bottomSheetArticleSupplements;
    View bottomSheetArticleFonts;
    RecyclerView rvArticleSupplementOptions;
    SeekBar seekBarArticleFontSize;
    View bottomSheetArticleOutline;
    TextView tvArticleOutlineNotAvailable;
    RecyclerView rvArticleOutline;
    View bottomSheetArticlePdf;
    TextView tvArticlePdfSubHeading;
    LoadingButton btnArticleViewPdf;
    TextView tvArticleSharePdf;
    ImageView ivArticleSharePdf;
    View bottomSheetArticleCitation;
    TextView tvArticleCitationContent;
    TextView tvArticleShareCitation;
    ImageView ivArticleShareCitation;
    RecyclerView rvArticleNotes;
    View bottomSheetArticleNote;
    View rlArticleNotesEmptyContainer;
    View rlArticleNoteProgressContainer;
    ProgressBar progressBarArticleNotes;
    TextView tvArticleNoteNotAvailable;
    ImageView ivArticleEmptyNote;
    View bottomSheetArticleContentInnovation;
    RecyclerView rvArticleContentInnovation;
    TextView tvArticleCiHeading;
    ViewGroup llArticleContentInnovationContainer;
    ImageButton ibArticleCiButtonImage;
    TextView tvArticleDetailCiButtonTitle;
    View viewCiBackground;
    LinearLayout llArticlePdfAdView;
    LinearLayout llArticleFontAdContainer;
    LinearLayout llArticleCitationAdView;
    LinearLayout llArticleOutlineAdView;
    LinearLayout llArticleNoteAdContainer;
    LinearLayout llArticleSupplementAdView;
    LinearLayout mArticleDetailBannerAdView;

    /**
     * mTransferModel comes from the intent extra. mArticles holds one row per page in pager order
     * once showArticles has run.
     */
    private ArticleDetailTransferModel mTransferModel;
    private List<ContentValues> mArticles;
    /**
     * Created once; font changes and finished downloads call notifyDataSetChanged on it.
     */
    private final PagerAdapter mPagerAdapter = new ArticlePagerAdapter();
    private float mFontSize = FONT_SIZES[2];
    /**
     * Every sheet that openSheet switches between; it leaves exactly one of them visible.
     */
    private View[] mBottomSheets;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        mUnbinder = ButterKnife.bind(this);
        // The extra must be present, since loadArticles reads mTransferModel without a null check.
        mTransferModel = getIntent().getParcelableExtra(getString(R.string.EXTRA_ARTICLE_DETAIL_TRANSFER_MODEL));
        mBottomSheets = new View[]{bottomSheetArticleSupplements, bottomSheetArticleFonts, bottomSheetArticleOutline,
                bottomSheetArticlePdf, bottomSheetArticleCitation, bottomSheetArticleNote, bottomSheetArticleContentInnovation};
        rvBottomNavArticleOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Positions in the article_options array map to onBottomOptionSelected cases (0 outline, 1
        // fonts, 2 PDF, 3 citation, any other notes), so the array order must match.
        rvBottomNavArticleOptions.setAdapter(new TextListAdapter(
                Arrays.asList(getResources().getStringArray(R.array.article_options)), this::onBottomOptionSelected));
        for (RecyclerView list : new RecyclerView[]{rvArticleSupplementOptions, rvArticleOutline, rvArticleNotes, rvArticleContentInnovation}) {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        seekBarArticleFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress indexes FONT_SIZES. Because getItemPosition returns POSITION_NONE,
                // notifyDataSetChanged rebuilds every live page at the new size.
                mFontSize = FONT_SIZES[progress];
                mPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        viewPagerArticleDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showArticle(position);
            }
        });
        // The result is applied on the main thread. The disposable is disposed in onDestroy, so a
        // result that arrives after the activity is gone is dropped.
        mCompositeDisposable.add(Single.fromCallable(this::loadArticles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArticles));
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending callbacks before the views are unbound.
        mCompositeDisposable.dispose();
        mUnbinder.unbind();
        super.onDestroy();
    }

    private List<ContentValues> loadArticles() {
        // Articles in press of every journal whose issn equals the given one.
        if (mTransferModel.getArticleType() == ArticleDetailTransferModel.ARTICLE_TYPE_AIP) {
            return query(JBSMContract.ArticleTable.CONTENT_URI, ARTICLE_COLUMNS,
                    "article_in_press=1 AND journal_id IN (SELECT _id FROM journal WHERE issn=?)", mTransferModel.getJournalIssn());
        }
        // An empty issue list falls back to the single issuePii. Issues [A, B, C] build "issue_pii
        // IN (?,?,?)" with A, B and C as arguments, one placeholder per value.
        List<String> issues = mTransferModel.getIssueList().isEmpty()
                ? Collections.singletonList(mTransferModel.getIssuePii()) : mTransferModel.getIssueList();
        return query(JBSMContract.ArticleTable.CONTENT_URI, ARTICLE_COLUMNS,
                "issue_pii IN (" + TextUtils.join(",", Collections.nCopies(issues.size(), "?")) + ")", issues.toArray(new String[0]));
    }

    private List<ContentValues> query(Uri uri, String[] projection, String selection, String... args) {
        List<ContentValues> rows = new ArrayList<>();
        // Rows are ordered by _id, which fixes the pager order. The provider must return a cursor,
        // because moveToNext is called without a null check.
        try (Cursor cursor = getContentResolver().query(uri, projection, selection, args, "_id")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                // Copies each column under its name or alias, so year, journal_name, vol_no and
                // issue_no can be read by name.
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    private void showArticles(List<ContentValues> articles) {
        mArticles = articles;
        rlProgressArticleDetail.setVisibility(View.GONE);
        // With no rows the empty view shows and the pager is left without an adapter.
        if (articles.isEmpty()) {
            rlEmptyArticleDetail.setVisibility(View.VISIBLE);
            return;
        }
        viewPagerArticleDetail.setAdapter(mPagerAdapter);
        // Jumps without animation to the row whose id matches the requested article. If none
        // matches the pager stays at page 0; if several match, the last one wins.
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getAsString("article_info_id").equals(mTransferModel.getArticleInfoId())) {
                viewPagerArticleDetail.setCurrentItem(i, false);
            }
        }
        // Called directly because setCurrentItem fires no page-selected callback when the start
        // page is already 0.
        showArticle(viewPagerArticleDetail.getCurrentItem());
    }

    private void showArticle(int position) {
        ContentValues article = mArticles.get(position);
        tvArticleDetailTitle.setText(article.getAsString("title"));
        // Position 2 of 10 rows is shown as 3 and 10 in article_count_info.
        tvArticleCountInfo.setText(getString(R.string.article_count_info, position + 1, mArticles.size()));
        // INVISIBLE hides the arrow at either end but keeps its space in the layout.
        ivArticleSwipeLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ivArticleSwipeRight.setVisibility(position == mArticles.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // This also resets the spinner and button, so leaving a page during a download shows the
        // idle button on the next page.
        mArticleDownloadContentContainer.setVisibility(isDownloaded(article) ? View.GONE : View.VISIBLE);
        mProgressArticleDownload.setVisibility(View.GONE);
        ibArticleDetailArticleDownload.setVisibility(View.VISIBLE);
    }

    private static boolean isDownloaded(ContentValues article) {
        // is_article_downloaded must not be null, since the Integer is unboxed for the comparison.
        return article.getAsInteger("is_article_downloaded") == 1;
    }

    private ContentValues currentArticle() {
        // The row under the pager's current page; valid only after mArticles is loaded.
        return mArticles.get(viewPagerArticleDetail.getCurrentItem());
    }

    private String currentArticleId() {
        return currentArticle().getAsString("article_info_id");
    }

    private void showError(Throwable throwable) {
        Toast.makeText(this, ServiceUtils.getApiErrorMessage(this, throwable), Toast.LENGTH_SHORT).show();
    }

    void moveArticleToRight(View view) {
        // ViewPager clamps an out-of-range item, so at either end these calls leave the page
        // unchanged.
        viewPagerArticleDetail.setCurrentItem(viewPagerArticleDetail.getCurrentItem() + 1);
    }

    void moveArticleToLeft(View view) {
        viewPagerArticleDetail.setCurrentItem(viewPagerArticleDetail.getCurrentItem() - 1);
    }

    void startArticleDownload(View view) {
        // The position and id are captured now, so the result replaces the row that was current at
        // tap time even if the user swipes in the meantime.
        int position = viewPagerArticleDetail.getCurrentItem();
        String articleInfoId = currentArticleId();
        mProgressArticleDownload.setVisibility(View.VISIBLE);
        ibArticleDetailArticleDownload.setVisibility(View.GONE);
        // Once the download completes, the row is re-read by id. If it is missing, get(0) throws
        // IndexOutOfBoundsException and the chain ends in the error branch.
        mCompositeDisposable.add(DownloadUtils.downloadArticle(this, articleInfoId)
                .andThen(Single.fromCallable(() ->
                        query(JBSMContract.ArticleTable.CONTENT_URI, ARTICLE_COLUMNS, "article_info_id=?", articleInfoId).get(0)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(article -> {
                    // Replacing the row and rebuilding the pages makes that page show its full
                    // text.
                    mArticles.set(position, article);
                    mPagerAdapter.notifyDataSetChanged();
                    showArticle(viewPagerArticleDetail.getCurrentItem());
                }, throwable -> {
                    // Restores the idle download controls before telling the user about the
                    // failure.
                    showArticle(viewPagerArticleDetail.getCurrentItem());
                    showError(throwable);
                }));
    }

    private void onBottomOptionSelected(int position) {
        switch (position) {
            case 0:
                // The outline lists the article's section titles and shows the not-available text
                // when there are none.
                tvArticleOutlineNotAvailable.setVisibility(
                        showRows(rvArticleOutline, JBSMContract.SectionTable.CONTENT_URI, "section_title", "article_info_id=?") == 0
                                ? View.VISIBLE : View.GONE);
                openSheet(bottomSheetArticleOutline);
                break;
            case 1:
                openSheet(bottomSheetArticleFonts);
                break;
            case 2:
                tvArticlePdfSubHeading.setText(currentArticle().getAsString("title"));
                openSheet(bottomSheetArticlePdf);
                break;
            case 3:
                tvArticleCitationContent.setText(getCitation());
                openSheet(bottomSheetArticleCitation);
                break;
            default:
                // A note row reads as the selected text, a dash, then the note. ifnull turns a
                // missing note into "", so text "abc" with no note gives "abc — ".
                rlArticleNotesEmptyContainer.setVisibility(showRows(rvArticleNotes, JBSMContract.HighlightTable.CONTENT_URI,
                        "select_text || ' — ' || ifnull(note, '')", "selected_article_info_id=?") == 0 ? View.VISIBLE : View.GONE);
                openSheet(bottomSheetArticleNote);
                break;
        }
    }

    /** Lists the current article's rows of the given table, one line each; returns how many. */
    private int showRows(RecyclerView list, Uri uri, String column, String selection) {
        List<String> rows = new ArrayList<>();
        // The column expression is aliased as text so any expression is read the same way.
        // selection must hold exactly one ?, which receives the current article id. The query runs
        // on the main thread.
        for (ContentValues row : query(uri, new String[]{column + " AS text"}, selection, currentArticleId())) {
            rows.add(row.getAsString("text"));
        }
        list.setAdapter(new TextListAdapter(rows, null));
        return rows.size();
    }

    private void openSheet(View sheet) {
        // Shows only the given sheet and hides every other one.
        for (View bottomSheet : mBottomSheets) {
            bottomSheet.setVisibility(bottomSheet == sheet ? View.VISIBLE : View.GONE);
        }
    }

    private String getCitation() {
        ContentValues article = currentArticle();
        // A null vol_no selects the shorter in-press format (author, title, journal, year);
        // otherwise volume, issue and page range are added.
        return article.getAsString("vol_no") == null
                ? getString(R.string.article_citation_in_press, article.getAsString("author"), article.getAsString("title"),
                article.getAsString("journal_name"), article.getAsString("year"))
                : getString(R.string.article_citation, article.getAsString("author"), article.getAsString("title"),
                article.getAsString("journal_name"), article.getAsString("year"), article.getAsString("vol_no"),
                article.getAsString("issue_no"), article.getAsString("page_range"));
    }

    void onArticleSupplementFabClickListener(View view) {
        showRows(rvArticleSupplementOptions, JBSMContract.ArticleMediaTable.CONTENT_URI, "media_type_id || ': ' || media_title",
                "article_info_id=?");
        openSheet(bottomSheetArticleSupplements);
    }

    void openArticleContentInnovationSection(View view) {
        // Same listing as the supplements, narrowed to the Audio and Video media types.
        showRows(rvArticleContentInnovation, JBSMContract.ArticleMediaTable.CONTENT_URI, "media_type_id || ': ' || media_title",
                "article_info_id=? AND media_type_id IN ('Audio', 'Video')");
        openSheet(bottomSheetArticleContentInnovation);
    }

    void viewPdf(View view) {
        btnArticleViewPdf.setLoading(true);
        // doFinally clears the loading state on success and on error alike.
        mCompositeDisposable.add(fetchPdf()
                .doFinally(() -> btnArticleViewPdf.setLoading(false))
                .subscribe(uri -> startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")),
                        this::showError));
    }

    void sharePdf(View view) {
        // Fetches the PDF again and overwrites the cached copy before sharing it as a stream
        // extra.
        mCompositeDisposable.add(fetchPdf().subscribe(uri -> startActivity(new Intent(Intent.ACTION_SEND)
                .setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)), this::showError));
    }

    /** Fetches the current article's PDF into the cache dir. */
    private Single<Uri> fetchPdf() {
        // The id is read now, before the request, so a page change during the download does not
        // alter the file name.
        String articleInfoId = currentArticleId();
        return ContentServiceFactory.getContentService(this).getArticlePdf(articleInfoId)
                .map(body -> {
                    // Written to <id>.pdf in the cache dir, replacing any earlier copy.
                    // body.bytes() reads the whole PDF into memory first, and Uri.fromFile yields
                    // a file: URI.
                    File file = new File(getCacheDir(), articleInfoId + ".pdf");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(body.bytes());
                    }
                    return Uri.fromFile(file);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    void shareArticleCitation(View view) {
        // Shares the same citation text that the citation sheet shows.
        startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getCitation()));
    }

    void onCloseBanner(View view) {
        cvArticleIpBannerHolder.setVisibility(View.GONE);
    }

    void setArticleFontSizeToTiny(View view) {
        // setProgress triggers the seek bar listener, which updates mFontSize and rebuilds the
        // pages; these five handlers map to indexes 0 to 4 of FONT_SIZES.
        seekBarArticleFontSize.setProgress(0);
    }

    void setArticleFontSizeToSmall(View view) {
        seekBarArticleFontSize.setProgress(1);
    }

    void setArticleFontSizeToMedium(View view) {
        seekBarArticleFontSize.setProgress(2);
    }

    void setArticleFontSizeToLarge(View view) {
        seekBarArticleFontSize.setProgress(3);
    }

    void setArticleFontSizeToHuge(View view) {
        seekBarArticleFontSize.setProgress(4);
    }

    void closeArticleOutlineSection(View view) {
        // Hides only this sheet; the others keep their current visibility.
        bottomSheetArticleOutline.setVisibility(View.GONE);
    }

    void closeArticleFontSection(View view) {
        bottomSheetArticleFonts.setVisibility(View.GONE);
    }

    void closeArticleSupplementSection(View view) {
        bottomSheetArticleSupplements.setVisibility(View.GONE);
    }

    void closeArticlePdfSection(View view) {
        bottomSheetArticlePdf.setVisibility(View.GONE);
    }

    void closeArticleCitationSection() {
        bottomSheetArticleCitation.setVisibility(View.GONE);
    }

    void closeArticleContentInnovationSection(View view) {
        bottomSheetArticleContentInnovation.setVisibility(View.GONE);
    }

    void closeArticleNoteSection(View view) {
        bottomSheetArticleNote.setVisibility(View.GONE);
    }

    /** One page per article: its full text once downloaded, its abstract until then. */
    private class ArticlePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mArticles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages,
            // which is how a new font size or a download reaches pages that are already built.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ContentValues article = mArticles.get(position);
            TextView page = new TextView(ArticleDetailActivity.this);
            page.setText(Html.fromHtml(article.getAsString(isDownloaded(article) ? "fulltext_html_text" : "abstract_html_text")));
            page.setTextSize(mFontSize);
            // setPadding takes pixels, not dp.
            page.setPadding(32, 16, 32, 16);
            page.setMovementMethod(new ScrollingMovementMethod());
            page.setTag(position);
            container.addView(page);
            // The page view is its own key, which matches the identity check in isViewFromObject.
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** A list of lines; taps go to the listener, when there is one. */
    static class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface OnItemClickListener {
            void onItemClick(int position);
        }

        private final List<String> mItems;
        private final OnItemClickListener mListener;

        TextListAdapter(List<String> items, OnItemClickListener listener) {
            mItems = items;
            mListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setPadding(24, 24, 24, 24);
            // An anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mItems.get(position));
            if (mListener != null) {
                // getAdapterPosition is read at tap time, so the reported position stays right
                // even if items move after binding.
                holder.itemView.setOnClickListener(view -> mListener.onItemClick(holder.getAdapterPosition()));
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
