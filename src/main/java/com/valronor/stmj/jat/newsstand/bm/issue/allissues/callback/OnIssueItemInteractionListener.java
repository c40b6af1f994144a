/*
 * Callback for the actions on an issue card. Each method gets the card's rowIndex and position
 * plus the IssueInfo it shows; every method except onDeleteArticlesInIssue also gets the tapped
 * View.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.allissues.callback;

import android.view.View;

import com.valronor.stmj.jat.newsstand.bm.issue.allissues.model.IssueInfo;

/**
 * The taps on an issue card, with the card's row and position.
 */
public interface OnIssueItemInteractionListener {
    void onIssueClicked(int rowIndex, int position, View view, IssueInfo issueInfo);

    void onBookmarkClicked(int rowIndex, int position, View view, IssueInfo issueInfo);

    void onNotesClicked(int rowIndex, int position, View view, IssueInfo issueInfo);

    void onDownloadIssueClicked(int rowIndex, int position, View view, IssueInfo issueInfo);

    void onCancelIssueDownload(int rowIndex, int position, View view, IssueInfo issueInfo);

    void onDeleteArticlesInIssue(int rowIndex, int position, IssueInfo issueInfo);
}
