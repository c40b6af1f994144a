package com.valronor.stmj.jat.newsstand.bm.articledetail.view;

import android.support.v7.app.AppCompatActivity;

// Placeholder until issue 6 writes the article detail screen.
public class ArticleDetailActivity extends AppCompatActivity {
}
