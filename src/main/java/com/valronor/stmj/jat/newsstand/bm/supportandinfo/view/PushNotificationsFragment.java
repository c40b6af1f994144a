/*
 * A single switch mirrors the Airship push manager. It starts at the manager's current
 * user-notifications setting, and each toggle writes the new value straight back.
 */
package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

/**
 * Turns the user's push notifications on and off.
 */
public class PushNotificationsFragment extends GenericBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static PushNotificationsFragment newInstance(String param1, String param2) {
        // Keys and values alternate in this call: each ARG_ key is followed by its value.
        return withStringArguments(new PushNotificationsFragment(), ARG_PARAM1, param1, ARG_PARAM2, param2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_notifications, container, false);
        PushManager pushManager = UAirship.shared().getPushManager();
        Switch pushSwitch = view.findViewById(R.id.fragment_push_notifications_sw_enabled);
        // The initial state is set before the listener is attached, so this first sync does not
        // write back to the push manager.
        pushSwitch.setChecked(pushManager.getUserNotificationsEnabled());
        // Each change is written at once, with no save step, so leaving the screen keeps the last
        // switch position.
        pushSwitch.setOnCheckedChangeListener((button, checked) -> pushManager.setUserNotificationsEnabled(checked));
        return view;
    }
}
