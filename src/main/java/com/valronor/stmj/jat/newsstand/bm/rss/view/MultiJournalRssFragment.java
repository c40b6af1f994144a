/*
 * onCreateView fills one adapter with a row for each stored feed, sorted by title. It then starts
 * an RxJava call for medical alerts on the io scheduler and, back on the main thread, appends one
 * row per alert type after the feed rows. A parallel list of click handlers, kept in the same
 * order as the adapter rows, decides what a tap does: a feed row opens that feed, and an alert row
 * opens that type's media. The subscription is disposed in onDestroyView, and a failed call only
 * logs, leaving the feed rows alone.
 */
package com.valronor.stmj.jat.newsstand.bm.rss.view;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertMediaModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertType;
import com.valronor.stmj.jat.newsstand.bm.rss.model.RssFeedInfo;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The stored RSS feeds, and the content server's medical alerts grouped by their type.
 */
public class MultiJournalRssFragment extends JournalBaseFragment {

    /**
     * Kept so that onDestroyView can cancel the alerts request.
     */
    private Disposable mAlertsDisposable;

    public static MultiJournalRssFragment newInstance() {
        return new MultiJournalRssFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_multi_journal_rss, container, false);
        TwoLineListAdapter adapter = new TwoLineListAdapter(getContext(), new ArrayList<>());
        // Handler i belongs to adapter row i, so every adapter.add below is paired with a
        // rowClicks.add in the same order.
        List<View.OnClickListener> rowClicks = new ArrayList<>();
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.FeedCentralAppTable.CONTENT_URI,
                new String[]{"feed_id", "title"}, null, null, "title")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is feed_id and 1 is title.
                RssFeedInfo feed = new RssFeedInfo(cursor.getString(0), cursor.getString(1));
                adapter.add(new String[]{feed.getRssFeedTitle(), StringUtils.EMPTY});
                // Each handler captures its own feed object from that loop pass.
                rowClicks.add(row -> mListener.onRssFeedSelected(row, feed));
            }
        }
        listView.setAdapter(adapter);
        // The row tap is routed to the handler stored at the same position.
        listView.setOnItemClickListener((parent, row, position, id) -> rowClicks.get(position).onClick(row));
        // The network work runs on io and the result is delivered on the main thread, because
        // addAlertGroups changes the adapter.
        mAlertsDisposable = ContentServiceFactory.getContentService(getContext()).getMedicalAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alerts -> addAlertGroups(adapter, rowClicks, alerts),
                        throwable -> Log.e(getClass().getName(), "RxError on getMedicalAlerts Call: " + throwable.getMessage()));
        return listView;
    }

    private void addAlertGroups(TwoLineListAdapter adapter, List<View.OnClickListener> rowClicks, List<MedicalAlertModel> alerts) {
        // EnumMap iterates in enum declaration order, so group rows appear in that order rather
        // than in the order the alerts arrive.
        Map<MedicalAlertType, ArrayList<MedicalAlertMediaModel>> groups = new EnumMap<>(MedicalAlertType.class);
        for (MedicalAlertModel alert : alerts) {
            // Alerts of the same type merge into one list: two alerts of one type with 2 and 3
            // media give a single row of 5. valueOf throws if the type string does not exactly
            // match a constant name.
            groups.computeIfAbsent(MedicalAlertType.valueOf(alert.getType()), type -> new ArrayList<>()).addAll(alert.getMedia());
        }
        groups.forEach((type, media) -> {
            // The constant name is lowercased with Locale.ROOT and then capitalized, so ABC_DEF
            // becomes "Abc_def" regardless of the device language.
            String title = getString(R.string.title_medical_alerts, StringUtils.capitalize(type.name().toLowerCase(Locale.ROOT)));
            // media.size() picks the plural form and also fills the number.
            adapter.add(new String[]{title, getResources().getQuantityString(R.plurals.text_media_count, media.size(), media.size())});
            // The media list, title and type are captured for this row's tap.
            rowClicks.add(row -> mListener.onMediaFeedSelected(media, title, type));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed after super, so the callback cannot append to an adapter whose list is gone.
        mAlertsDisposable.dispose();
    }
}
