package com.valronor.stmj.jat.newsstand.bm.rss.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertMediaModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertType;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import java.util.ArrayList;

/**
 * Placeholder of the screen, showing what it is opened with.
 */
public class MedicalAlertMediaListFragment extends GenericBaseFragment {

    public static MedicalAlertMediaListFragment newInstance(MedicalAlertType mediaAlertType, ArrayList<MedicalAlertMediaModel> media,
                                                            String feedTitle, String param4, String param5) {
        MedicalAlertMediaListFragment fragment = new MedicalAlertMediaListFragment();
        Bundle args = new Bundle();
        args.putSerializable("mediaAlertType", mediaAlertType);
        args.putSerializable("media", media);
        args.putString("feedTitle", feedTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_medical_alert_media_list, container, false);
        view.setText(getArguments().getString("feedTitle") + "\n" + getArguments().getSerializable("mediaAlertType"));
        for (MedicalAlertMediaModel media : (ArrayList<MedicalAlertMediaModel>) getArguments().getSerializable("media")) {
            view.append("\n" + media.getTitle());
        }
        return view;
    }
}
