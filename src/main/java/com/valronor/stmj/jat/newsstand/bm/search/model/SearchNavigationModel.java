package com.valronor.stmj.jat.newsstand.bm.search.model;

import java.io.Serializable;

/**
 * What the search screen is opened with; the home screen's search covers every stored journal, so
 * it carries nothing yet.
 */
public class SearchNavigationModel implements Serializable {
}
