package com.valronor.stmj.jat.newsstand.bm.utils;

/**
 * View helpers shared by the screens.
 */
public class UIUtils {
}
