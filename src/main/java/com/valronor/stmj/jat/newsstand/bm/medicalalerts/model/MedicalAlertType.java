package com.valronor.stmj.jat.newsstand.bm.medicalalerts.model;

/**
 * The kinds of medical alert, as the content server names them in an alert's type.
 */
public enum MedicalAlertType {
    /**
     * The constant names must match the server's type names; renaming one changes which alerts
     * match it.
     */
    TEXT, VIDEO, AUDIO
}
