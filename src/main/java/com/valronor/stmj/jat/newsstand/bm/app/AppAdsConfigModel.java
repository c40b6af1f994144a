/*
 * Holds eight advertisement strings, one per device type, screen orientation and placement, in a
 * mutable bean that callers fill through setters and read through getters. There is no constructor
 * but the default, so every getter returns null until its matching setter has run. Nothing checks
 * or transforms a value on the way in or out. AppConfigModel carries eight ad strings for the same
 * slots under other names, and no code here copies between the two.
 */
package com.valronor.stmj.jat.newsstand.bm.app;

/**
 * {@link com.valronor.stmj.jat.newsstand.bm.app.AppAdsConfigModel}
 * Pojo class for advertisement Configuration.
 *
 */

public class AppAdsConfigModel {

    /**
     * The two splash-screen banner values are split by phone and tablet, and the multi-journal
     * fields that follow add banner and full-page variants.
     */
    private String bannerPortraitSplashScreenAdIphone;
    private String bannerPortraitSplashScreenAdIpad;
    private String multiJournalBannerPortraitAdIphone;
    private String multiJournalBannerPortraitAdIpad;
    /**
     * Phone full-page portrait is kept as two values, one per numeric suffix, while the tablet has
     * a portrait and a landscape full-page value. A phone caller therefore picks by suffix and a
     * tablet caller by orientation.
     */
    private String multiJournalFullPagePortraitAdIphone4;
    private String multiJournalFullPagePortraitAdIphone5;
    private String multiJournalFullPagePortraitAdIpad;
    private String multiJournalFullPageLandscapeAdIpad;

    public String getBannerPortraitSplashScreenAdIpad() {
        return bannerPortraitSplashScreenAdIpad;
    }

    public String getBannerPortraitSplashScreenAdIphone() {
        return bannerPortraitSplashScreenAdIphone;
    }

    public String getMultiJournalBannerPortraitAdIpad() {
        return multiJournalBannerPortraitAdIpad;
    }

    public String getMultiJournalBannerPortraitAdIphone() {
        return multiJournalBannerPortraitAdIphone;
    }

    public String getMultiJournalFullPageLandscapeAdIpad() {
        return multiJournalFullPageLandscapeAdIpad;
    }

    public String getMultiJournalFullPagePortraitAdIpad() {
        return multiJournalFullPagePortraitAdIpad;
    }

    public String getMultiJournalFullPagePortraitAdIphone4() {
        return multiJournalFullPagePortraitAdIphone4;
    }

    public String getMultiJournalFullPagePortraitAdIphone5() {
        return multiJournalFullPagePortraitAdIphone5;
    }

    /**
     * Each setter stores the reference as given, including null or an empty string, and a later
     * call replaces the earlier value.
     */
    public void setBannerPortraitSplashScreenAdIpad(String bannerPortraitSplashScreenAdIpad) {
        this.bannerPortraitSplashScreenAdIpad = bannerPortraitSplashScreenAdIpad;
    }

    public void setBannerPortraitSplashScreenAdIphone(String bannerPortraitSplashScreenAdIphone) {
        this.bannerPortraitSplashScreenAdIphone = bannerPortraitSplashScreenAdIphone;
    }

    public void setMultiJournalBannerPortraitAdIpad(String multiJournalBannerPortraitAdIpad) {
        this.multiJournalBannerPortraitAdIpad = multiJournalBannerPortraitAdIpad;
    }

    public void setMultiJournalBannerPortraitAdIphone(String multiJournalBannerPortraitAdIphone) {
        this.multiJournalBannerPortraitAdIphone = multiJournalBannerPortraitAdIphone;
    }

    public void setMultiJournalFullPageLandscapeAdIpad(String multiJournalFullPageLandscapeAdIpad) {
        this.multiJournalFullPageLandscapeAdIpad = multiJournalFullPageLandscapeAdIpad;
    }

    public void setMultiJournalFullPagePortraitAdIpad(String multiJournalFullPagePortraitAdIpad) {
        this.multiJournalFullPagePortraitAdIpad = multiJournalFullPagePortraitAdIpad;
    }

    public void setMultiJournalFullPagePortraitAdIphone4(String multiJournalFullPagePortraitAdIphone4) {
        this.multiJournalFullPagePortraitAdIphone4 = multiJournalFullPagePortraitAdIphone4;
    }

    public void setMultiJournalFullPagePortraitAdIphone5(String multiJournalFullPagePortraitAdIphone5) {
        this.multiJournalFullPagePortraitAdIphone5 = multiJournalFullPagePortraitAdIphone5;
    }
}
