package com.valronor.stmj.jat.newsstand.bm.rss.view;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertMediaModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertType;
import com.valronor.stmj.jat.newsstand.bm.rss.model.RssFeedInfo;
import com.valronor.stmj.jat.newsstand.bm.utils.UIUtils;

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

    private Disposable mAlertsDisposable;

    public static MultiJournalRssFragment newInstance() {
        return new MultiJournalRssFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_journal_rss, container, false);
        ViewGroup feeds = view.findViewById(R.id.fragment_multi_journal_rss_ll_feeds);
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.FeedCentralAppTable.CONTENT_URI,
                new String[]{"feed_id", "title"}, null, null, "title")) {
            while (cursor.moveToNext()) {
                RssFeedInfo feed = new RssFeedInfo(cursor.getString(0), cursor.getString(1));
                UIUtils.addRow(feeds, feed.getRssFeedTitle(), null, row -> mListener.onRssFeedSelected(row, feed));
            }
        }
        ViewGroup alerts = view.findViewById(R.id.fragment_multi_journal_rss_ll_alerts);
        mAlertsDisposable = ContentServiceFactory.getContentService(getContext()).getMedicalAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alertList -> showAlertGroups(alerts, alertList),
                        throwable -> Log.e(getClass().getName(), "RxError on getMedicalAlerts Call: " + throwable.getMessage()));
        return view;
    }

    private void showAlertGroups(ViewGroup alerts, List<MedicalAlertModel> alertList) {
        Map<MedicalAlertType, ArrayList<MedicalAlertMediaModel>> groups = new EnumMap<>(MedicalAlertType.class);
        for (MedicalAlertModel alert : alertList) {
            groups.computeIfAbsent(MedicalAlertType.valueOf(alert.getType()), type -> new ArrayList<>()).addAll(alert.getMedia());
        }
        groups.forEach((type, media) -> {
            String title = getString(R.string.title_medical_alerts, StringUtils.capitalize(type.name().toLowerCase(Locale.ROOT)));
            UIUtils.addRow(alerts, title, getResources().getQuantityString(R.plurals.text_media_count, media.size(), media.size()),
                    row -> mListener.onMediaFeedSelected(media, title, type));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAlertsDisposable.dispose();
    }
}
