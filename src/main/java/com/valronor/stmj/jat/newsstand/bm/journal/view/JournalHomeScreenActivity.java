/*
 * Shows one journal, chosen by the id in the launching intent. The journal's name, ISSN, access
 * type, colour and type are read once from the journals table. The issue cards are refilled from
 * IssueInfo.getIssues on each resume and whenever the issue or article table notifies a change,
 * and two child fragments list most read and in-press articles. Tapping a card, its bookmark or
 * its notes opens that issue's table of contents over the content area with the matching filter.
 * Download, cancel and delete go to DownloadUtils, keyed by issue PII, and articles open in
 * ArticleDetailActivity for a result.
 */
package com.valronor.stmj.jat.newsstand.bm.journal.view;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.articledetail.view.ArticleDetailActivity;
import com.valronor.stmj.jat.newsstand.bm.articleinpress.view.ArticleInPressFragment;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.issue.allissues.adapter.AllIssuesHorizontalListAdapter;
import com.valronor.stmj.jat.newsstand.bm.issue.allissues.callback.OnIssueItemInteractionListener;
import com.valronor.stmj.jat.newsstand.bm.issue.allissues.model.IssueInfo;
import com.valronor.stmj.jat.newsstand.bm.issue.toc.adapter.ArticleListAdapter;
import com.valronor.stmj.jat.newsstand.bm.issue.toc.model.TocTransferModel;
import com.valronor.stmj.jat.newsstand.bm.issue.toc.view.TocFragment;
import com.valronor.stmj.jat.newsstand.bm.journal.model.JournalNavigationModel;
import com.valronor.stmj.jat.newsstand.bm.mostread.view.MostReadFragment;
import com.valronor.stmj.jat.newsstand.bm.theme.model.ThemeModel;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * One journal: its issues as a row of cards, its most read articles and articles in press. An
 * issue's table of contents and the full lists open over them, on the back stack.
 */
public class JournalHomeScreenActivity extends AppCompatActivity implements OnIssueItemInteractionListener {

    /**
     * Navigation source value sent with every article opened from this screen.
     */
    private static final int NAVIGATION_SOURCE_JOURNAL = 1;

    /**
     * Parsed from the id string in the navigation model and used for the issue query and both
     * child fragments.
     */
    private int mJournalId;
    private String mJournalIssn;
    private String mJournalAccessType;
    private String mJournalColorCode;
    private String mJournalType;
    private AllIssuesHorizontalListAdapter mIssuesAdapter;

    /** Issue cards follow the download states and counts as they are stored. */
    private final ContentObserver mIssuesObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            // The observer's Handler uses the main looper, so this runs on the UI thread and can
            // update the adapter directly.
            showIssues();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal_home_screen);
        JournalNavigationModel navigationModel = getIntent().getParcelableExtra(getString(R.string.EXTRA_JOURNAL_NAVIGATION_MODEL));
        // Integer.parseInt throws NumberFormatException for a non-numeric id; the query below
        // still uses the original string as its argument.
        mJournalId = Integer.parseInt(navigationModel.getJournalId());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The projection order fixes the indices read below: 0 is the name, used as the toolbar
        // title, then issn, access_type, color_code and journal_type. try-with-resources closes
        // the cursor.
        try (Cursor journal = getContentResolver().query(JBSMContract.JournalsTable.CONTENT_URI,
                new String[]{"name", "issn", "access_type", "color_code", "journal_type"}, "_id=?",
                new String[]{navigationModel.getJournalId()}, null)) {
            journal.moveToFirst();
            toolbar.setTitle(journal.getString(0));
            mJournalIssn = journal.getString(1);
            mJournalAccessType = journal.getString(2);
            mJournalColorCode = journal.getString(3);
            mJournalType = journal.getString(4);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter must exist before the observers are registered and before onResume runs,
        // because both reach it through showIssues.
        mIssuesAdapter = new AllIssuesHorizontalListAdapter(new ThemeModel(), this, true);
        RecyclerView rvIssues = findViewById(R.id.rvJournalIssues);
        rvIssues.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvIssues.setAdapter(mIssuesAdapter);
        // On recreation the fragment manager restores both child fragments itself, so adding them
        // again would put a duplicate in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flMostRead, MostReadFragment.newInstance(mJournalId, true))
                    .add(R.id.flArticleInPress, ArticleInPressFragment.newInstance(mJournalId, true))
                    .commit();
        }
        // With notifyForDescendants false, only notifications on these exact table URIs refresh
        // the cards. Article changes are watched as well because the cards are rebuilt from stored
        // download state.
        getContentResolver().registerContentObserver(JBSMContract.IssueTable.CONTENT_URI, false, mIssuesObserver);
        getContentResolver().registerContentObserver(JBSMContract.ArticleTable.CONTENT_URI, false, mIssuesObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fills the cards for the first time after onCreate, then refreshes them each time the
        // screen comes back to the foreground.
        showIssues();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate. The anonymous observer holds the activity, so
        // leaving it registered would keep the destroyed activity reachable from the resolver.
        getContentResolver().unregisterContentObserver(mIssuesObserver);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back: it first pops a screen added by showFragment and finishes the activity
        // only when the back stack is empty.
        onBackPressed();
        return true;
    }

    private void showIssues() {
        mIssuesAdapter.setData(IssueInfo.getIssues(this, mJournalId));
    }

    /** Opens a screen over the journal's, on the back stack. */
    public void showFragment(Fragment fragment) {
        // replace removes whatever is in flJournalContent, and addToBackStack(null) lets back
        // bring it back.
        getSupportFragmentManager().beginTransaction().replace(R.id.flJournalContent, fragment).addToBackStack(null).commit();
    }

    /**
     * Opens the article: an issue's article pages through its issue, an article in press through
     * the journal's articles in press.
     */
    public void openArticle(ArticleListAdapter.Article article) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        // A null issuePii marks an article in press. StringUtils.left keeps the first four
        // characters of dateOfRelease as the year: a shorter string is returned whole and null
        // stays null.
        intent.putExtra(getString(R.string.EXTRA_ARTICLE_DETAIL_TRANSFER_MODEL), new ArticleDetailTransferModel(
                NAVIGATION_SOURCE_JOURNAL, article.issuePii == null ? ArticleDetailTransferModel.ARTICLE_TYPE_AIP
                : ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE, StringUtils.left(article.dateOfRelease, 4),
                mJournalIssn, article.issuePii, article.articleInfoId, null));
        startActivityForResult(intent, getResources().getInteger(R.integer.REQUEST_CODE_ARTICLE_DETAILS));
    }

    private void openToc(IssueInfo issueInfo, boolean bookmarkFiltered, boolean notesFiltered) {
        // Carries the journal fields read in onCreate together with the issue's PII, date, volume
        // and issue number.
        TocTransferModel tocTransferModel = new TocTransferModel(mJournalId, mJournalIssn, mJournalAccessType, mJournalColorCode,
                mJournalType, issueInfo.getIssuePii(), issueInfo.getDate(), issueInfo.getVolNo(), issueInfo.getIssueNo());
        tocTransferModel.setBookmarkFiltered(bookmarkFiltered);
        tocTransferModel.setNotesFiltered(notesFiltered);
        showFragment(TocFragment.newInstance(tocTransferModel));
    }

    @Override
    public void onIssueClicked(int rowIndex, int position, View view, IssueInfo issueInfo) {
        // A plain tap opens the table of contents with neither filter set.
        openToc(issueInfo, false, false);
    }

    @Override
    public void onBookmarkClicked(int rowIndex, int position, View view, IssueInfo issueInfo) {
        // The bookmark icon opens the same table of contents with only the bookmark flag set.
        openToc(issueInfo, true, false);
    }

    @Override
    public void onNotesClicked(int rowIndex, int position, View view, IssueInfo issueInfo) {
        // The notes icon opens it with only the notes flag set.
        openToc(issueInfo, false, true);
    }

    @Override
    public void onDownloadIssueClicked(int rowIndex, int position, View view, IssueInfo issueInfo) {
        // The cards change only when this download work notifies the issue or article table URI
        // watched by mIssuesObserver.
        DownloadUtils.downloadIssue(this, issueInfo.getIssuePii());
    }

    @Override
    public void onCancelIssueDownload(int rowIndex, int position, View view, IssueInfo issueInfo) {
        DownloadUtils.cancelIssueDownload(this, issueInfo.getIssuePii());
    }

    @Override
    public void onDeleteArticlesInIssue(int rowIndex, int position, IssueInfo issueInfo) {
        DownloadUtils.deleteIssue(this, issueInfo.getIssuePii());
    }
}
