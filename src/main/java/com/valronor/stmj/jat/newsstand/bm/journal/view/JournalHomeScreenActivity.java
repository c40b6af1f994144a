package com.valronor.stmj.jat.newsstand.bm.journal.view;

import android.support.v7.app.AppCompatActivity;

// Placeholder until issue 7 writes the journal screen.
public class JournalHomeScreenActivity extends AppCompatActivity {
}
