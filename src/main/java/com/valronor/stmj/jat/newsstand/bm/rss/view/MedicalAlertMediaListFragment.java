/*
 * newInstance packs the alert type, media list, feed title and two more strings into the
 * arguments. onCreateView reads the title and media back and lists each media title. On a tap, it
 * shows the video view and points it at the content server base plus that item's URL, then starts
 * playback. The full-screen button toggles mFullScreen, hides or shows the title and list, tells
 * mListener, and asks the host activity to hide or show the system UI. That host must be
 * MultiJournalHomeScreenActivity, or the cast throws.
 */
package com.valronor.stmj.jat.newsstand.bm.rss.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertMediaModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertType;
import com.valronor.stmj.jat.newsstand.bm.multijournal.view.MultiJournalHomeScreenActivity;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The media items of one kind of medical alert; a tapped item plays in the video view, which can
 * be switched to full screen.
 */
public class MedicalAlertMediaListFragment extends JournalBaseFragment {

    private static final String ARG_ALERT_TYPE = "alert_type";
    private static final String ARG_MEDIA = "media";
    private static final String ARG_FEED_TITLE = "feed_title";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    /**
     * Starts false, and each press of the full-screen button flips it. The view visibility, button
     * text, listener call and system UI all follow its new value.
     */
    private boolean mFullScreen;

    public static MedicalAlertMediaListFragment newInstance(MedicalAlertType alertType, ArrayList<MedicalAlertMediaModel> media,
                                                            String feedTitle, String param4, String param5) {
        MedicalAlertMediaListFragment fragment = new MedicalAlertMediaListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALERT_TYPE, alertType);
        // The media list is stored as a Serializable ArrayList; onCreateView casts it back to the
        // same type.
        args.putSerializable(ARG_MEDIA, media);
        args.putString(ARG_FEED_TITLE, feedTitle);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_alert_media_list, container, false);
        TextView title = view.findViewById(R.id.fragment_medical_alert_media_list_tv_title);
        VideoView videoView = view.findViewById(R.id.fragment_medical_alert_media_list_vv_player);
        Button fullScreen = view.findViewById(R.id.fragment_medical_alert_media_list_btn_full_screen);
        ListView mediaList = view.findViewById(R.id.fragment_medical_alert_media_list_lv_media);
        title.setText(getArguments().getString(ARG_FEED_TITLE));
        // This unchecked cast matches the ArrayList that newInstance stored under ARG_MEDIA.
        List<MedicalAlertMediaModel> media = (ArrayList<MedicalAlertMediaModel>) getArguments().getSerializable(ARG_MEDIA);
        List<String[]> rows = new ArrayList<>();
        for (MedicalAlertMediaModel item : media) {
            // The second line is left empty because each adapter row takes two strings.
            rows.add(new String[]{item.getTitle(), StringUtils.EMPTY});
        }
        mediaList.setAdapter(new TwoLineListAdapter(getContext(), rows));
        mediaList.setOnItemClickListener((parent, item, position, id) -> {
            // The player and the full-screen button appear on the first tap and stay visible for
            // later taps.
            videoView.setVisibility(View.VISIBLE);
            fullScreen.setVisibility(View.VISIBLE);
            // The item URL is appended directly to the server base string with nothing inserted
            // between them, so the two must join into a complete address. The position indexes
            // media, which is in the same order as rows.
            videoView.setVideoURI(Uri.parse(getString(R.string.content_server_url) + media.get(position).getUrl()));
            videoView.start();
        });
        fullScreen.setOnClickListener(button -> {
            // Flipped first, so every line below acts on the new state.
            mFullScreen = !mFullScreen;
            title.setVisibility(mFullScreen ? View.GONE : View.VISIBLE);
            mediaList.setVisibility(mFullScreen ? View.GONE : View.VISIBLE);
            // The button label names the next action: exit while in full screen, and enter
            // otherwise.
            fullScreen.setText(mFullScreen ? R.string.action_exit_full_screen : R.string.action_full_screen);
            mListener.onVideoRssFullScreen(mFullScreen);
            // The cast requires MultiJournalHomeScreenActivity as the host.
            MultiJournalHomeScreenActivity activity = (MultiJournalHomeScreenActivity) getActivity();
            if (mFullScreen) {
                activity.hideSystemUI();
            } else {
                activity.showSystemUI();
            }
        });
        return view;
    }
}
