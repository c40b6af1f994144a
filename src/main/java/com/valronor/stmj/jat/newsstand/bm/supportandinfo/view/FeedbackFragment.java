/*
 * Inflates the feedback layout and wires its send button. Each press builds a mailto intent to the
 * address in the string resources, with a subject formatted from the app name and the typed
 * message as the body, then shows a chooser.
 */
package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

/**
 * Feedback: the message typed here goes to the feedback address in an e-mail app of the user's choice.
 */
public class FeedbackFragment extends GenericBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static FeedbackFragment newInstance(String param1, String param2) {
        // Keys and values alternate in this call: each ARG_ key is followed by its value.
        return withStringArguments(new FeedbackFragment(), ARG_PARAM1, param1, ARG_PARAM2, param2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        EditText message = view.findViewById(R.id.fragment_feedback_et_message);
        view.findViewById(R.id.fragment_feedback_btn_send).setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the handlers offered to e-mail apps.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, getString(R.string.app_name)));
            // The message is read at press time, so edits made after the view was created are
            // sent.
            email.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
            // The chooser asks the user to pick an app on every send, even if a default is set.
            startActivity(Intent.createChooser(email, getString(R.string.title_feedback)));
        });
        return view;
    }
}
