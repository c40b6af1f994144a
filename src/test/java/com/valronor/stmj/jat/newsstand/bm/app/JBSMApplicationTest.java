/*
 * Drives JBSMApplication through Robolectric by starting a plain Activity and idling the main
 * looper. This triggers the app's foreground work. With storage permission granted and the local
 * content server up, that work stores the synced metadata; without either, nothing is stored. A
 * server the test starts is stopped afterwards, and TestData.tearDown clears the process-wide
 * state so each test sees a first start.
 */
package com.valronor.stmj.jat.newsstand.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;
import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.providers.JBSMSharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JBSMApplicationTest {

    private JBSMApplication app;
    private HttpServer server;

    @Before
    public void setUp() {
        TestData.setUp();
        app = (JBSMApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        TestData.tearDown();
    }

    private void startServer() throws Exception {
        server = TestData.startServer(app);
    }

    private ActivityController<Activity> comeToForeground() {
        // A plain Activity is enough, since only an activity's lifecycle is needed; setup() runs
        // create, start and resume.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Idling three times gives posts chained by the sync a chance to run before the
        // assertions.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    private int count(Uri uri) {
        return TestData.count(app, uri);
    }

    @Test
    public void createsTheDatabaseAtStart() {
        // The database file exists as soon as the Application is created, before any activity
        // starts.
        assertTrue(app.getDatabasePath("jbsm.db").exists());
    }

    @Test
    public void foregroundSyncsTheMetadataOnceInTwoHours() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startServer();
        // Stopping the activity sends the app to the background, so the later comeToForeground is
        // a new entry to the foreground.
        comeToForeground().stop();

        // These counts follow from the stub data under stubs/content-server/data; changing that
        // data changes them.
        assertEquals(3, count(JBSMContract.JournalsTable.CONTENT_URI));
        assertEquals(6, count(JBSMContract.IssueTable.CONTENT_URI));
        assertEquals(10, count(JBSMContract.ArticleTable.CONTENT_URI));
        assertEquals(2, count(JBSMContract.ConfigTable.CONTENT_URI));
        assertEquals(1, count(JBSMContract.AppThemeTable.CONTENT_URI));
        assertEquals(3, count(JBSMContract.OpenAccessTable.CONTENT_URI));
        assertEquals(1, count(JBSMContract.DatesTable.CONTENT_URI));
        assertEquals(4, count(JBSMContract.FeedEntriesTable.CONTENT_URI));
        assertFalse(JBSMSharedPreference.INSTANCE.isRequiredToDoForegroundApiCallAppLaunch(app));

        // Journals are deleted so that a second sync, had one run, would show up as restored rows;
        // the count staying 0 shows no sync ran within the interval.
        app.getContentResolver().delete(JBSMContract.JournalsTable.CONTENT_URI, null, null);
        comeToForeground();
        assertEquals(0, count(JBSMContract.JournalsTable.CONTENT_URI));
    }

    @Test
    public void withoutStoragePermissionTheCallsWait() throws Exception {
        // Storage permission is never granted here, so the foreground calls stay pending and the
        // flag stays set.
        startServer();
        comeToForeground();
        assertTrue(JBSMSharedPreference.INSTANCE.isRequiredToDoForegroundApiCallAppLaunch(app));
        assertEquals(0, count(JBSMContract.JournalsTable.CONTENT_URI));
        assertEquals(0, count(JBSMContract.DatesTable.CONTENT_URI));
    }

    @Test
    public void withTheServerDownNothingIsStored() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No server is started, so every request fails and no table gets rows.
        comeToForeground();
        assertEquals(0, count(JBSMContract.JournalsTable.CONTENT_URI));
        assertEquals(0, count(JBSMContract.DatesTable.CONTENT_URI));
    }

    @Test
    public void connectivityChangeIsBroadcastWithItsState() {
        List<Boolean> states = new ArrayList<>();
        // The receiver matches the app's network-info action with the default category; the
        // fallback of true means a missing extra would read as connected.
        IntentFilter filter = new IntentFilter(app.getString(R.string.GET_NETWORK_INFO));
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getBooleanExtra(app.getString(R.string.KEY_NETWORK_INFO_STATE), true));
            }
        }, filter);
        comeToForeground();
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, one system connectivity broadcast must produce exactly one local
        // broadcast carrying false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), states);
    }
}
