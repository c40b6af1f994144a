/*
 * Carries app-level settings as one mutable bean: an update notice (title, link, description,
 * version), two social URLs, eight advertisement strings keyed by device size, orientation and
 * placement, a flag and three integer intervals. It can be built empty and filled by setters, or
 * built in one step through the full constructor, which only assigns its eighteen arguments to
 * fields. No value is validated, so nulls, empty strings and zero or negative intervals pass
 * through unchanged.
 */
package com.valronor.stmj.jat.newsstand.bm.app;

/**
 * {@link com.valronor.stmj.jat.newsstand.bm.app.AppConfigModel}
 * POJO for app configuration information.
 */

public class AppConfigModel {

    /**
     * The four update fields together make up one update notice; nothing here ties the version
     * string to any number format or compares it with anything.
     */
    private String updateTitle;
    private String updateLink;
    private String updateDesc;
    private String updateVersion;
    private String facebookUrl;
    private String twitterUrl;


    /**
     * These mirror the slots of AppAdsConfigModel under different names, for example
     * adPhone4PortraitFullPageAd against multiJournalFullPagePortraitAdIphone4.
     */
    private String adPhonePortraitSplashBannerAd;
    private String adTabletPortraitSplashBannerAd;
    private String adPhonePortraitBannerAd;
    private String adTabletPortraitBannerAd;
    private String adPhone4PortraitFullPageAd;
    private String adPhone5PortraitFullPageAd;
    private String adTabletPortraitFullPageAd;
    private String adTabletLandscapeFullPageAd;

    /**
     * Defaults to false when the no-arg constructor is used, so a partly filled model reports
     * society links as unavailable.
     */
    private boolean isSocietyLinksAvailable;
    /**
     * No unit is recorded for the three intervals. A default-built model holds 0 in each, which
     * cannot be told apart from an explicit zero.
     */
    private int localTimerInterval;
    private int ipTimeOutInterval;
    private int loginTimeOutInterval;


    /**
     * Leaves every String null, the three ints at 0 and the flag false, for callers that fill the
     * model through setters.
     */
    public AppConfigModel() {

    }

    /**
     * The arguments are positional and many share a type, so swapping two Strings or two ints
     * still compiles and stores values in the wrong fields. The order is update title, link,
     * description and version; the Facebook and Twitter URLs; eight ad strings; the flag; then the
     * local timer, IP timeout and login timeout.
     */
    public AppConfigModel(String updateTitle, String updateLink, String updateDesc,
                          String updateVersion, String facebookUrl, String twitterUrl,
                          String adPhonePortraitSplashBannerAd, String adTabletPortraitSplashBannerAd,
                          String adPhonePortraitBannerAd, String adTabletPortraitBannerAd,
                          String adPhone4PortraitFullPageAd, String adPhone5PortraitFullPageAd,
                          String adTabletPortraitFullPageAd, String adTabletLandscapeFullPageAd,
                          boolean isSocietyLinksAvailable,
                          int localTimerInterval, int ipTimeOutInterval, int loginTimeOutInterval) {
        this.updateTitle = updateTitle;
        this.updateLink = updateLink;
        this.updateDesc = updateDesc;
        this.updateVersion = updateVersion;
        this.facebookUrl = facebookUrl;
        this.twitterUrl = twitterUrl;
        this.adPhonePortraitSplashBannerAd = adPhonePortraitSplashBannerAd;
        this.adTabletPortraitSplashBannerAd = adTabletPortraitSplashBannerAd;
        this.adPhonePortraitBannerAd = adPhonePortraitBannerAd;
        this.adTabletPortraitBannerAd = adTabletPortraitBannerAd;
        this.adPhone4PortraitFullPageAd = adPhone4PortraitFullPageAd;
        this.adPhone5PortraitFullPageAd = adPhone5PortraitFullPageAd;
        this.adTabletPortraitFullPageAd = adTabletPortraitFullPageAd;
        this.adTabletLandscapeFullPageAd = adTabletLandscapeFullPageAd;
        this.isSocietyLinksAvailable = isSocietyLinksAvailable;
        this.localTimerInterval = localTimerInterval;
        this.ipTimeOutInterval = ipTimeOutInterval;
        this.loginTimeOutInterval = loginTimeOutInterval;
    }

    public String getAdPhone4PortraitFullPageAd() {
        return adPhone4PortraitFullPageAd;
    }

    public String getAdPhone5PortraitFullPageAd() {
        return adPhone5PortraitFullPageAd;
    }

    public String getAdPhonePortraitBannerAd() {
        return adPhonePortraitBannerAd;
    }

    public String getAdPhonePortraitSplashBannerAd() {
        return adPhonePortraitSplashBannerAd;
    }

    public String getAdTabletLandscapeFullPageAd() {
        return adTabletLandscapeFullPageAd;
    }

    public String getAdTabletPortraitBannerAd() {
        return adTabletPortraitBannerAd;
    }

    public String getAdTabletPortraitFullPageAd() {
        return adTabletPortraitFullPageAd;
    }

    public String getAdTabletPortraitSplashBannerAd() {
        return adTabletPortraitSplashBannerAd;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public int getIpTimeOutInterval() {
        return ipTimeOutInterval;
    }

    public int getLocalTimerInterval() {
        return localTimerInterval;
    }

    public int getLoginTimeOutInterval() {
        return loginTimeOutInterval;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    /**
     * Under bean naming, this getter and setSocietyLinksAvailable describe one property,
     * societyLinksAvailable, while the field keeps the is prefix.
     */
    public boolean isSocietyLinksAvailable() {
        return isSocietyLinksAvailable;
    }

    public void setAdPhone4PortraitFullPageAd(String adPhone4PortraitFullPageAd) {
        this.adPhone4PortraitFullPageAd = adPhone4PortraitFullPageAd;
    }

    public void setAdPhone5PortraitFullPageAd(String adPhone5PortraitFullPageAd) {
        this.adPhone5PortraitFullPageAd = adPhone5PortraitFullPageAd;
    }

    public void setAdPhonePortraitBannerAd(String adPhonePortraitBannerAd) {
        this.adPhonePortraitBannerAd = adPhonePortraitBannerAd;
    }

    public void setAdPhonePortraitSplashBannerAd(String adPhonePortraitSplashBannerAd) {
        this.adPhonePortraitSplashBannerAd = adPhonePortraitSplashBannerAd;
    }

    public void setAdTabletLandscapeFullPageAd(String adTabletLandscapeFullPageAd) {
        this.adTabletLandscapeFullPageAd = adTabletLandscapeFullPageAd;
    }

    public void setAdTabletPortraitBannerAd(String adTabletPortraitBannerAd) {
        this.adTabletPortraitBannerAd = adTabletPortraitBannerAd;
    }

    public void setAdTabletPortraitFullPageAd(String adTabletPortraitFullPageAd) {
        this.adTabletPortraitFullPageAd = adTabletPortraitFullPageAd;
    }

    public void setAdTabletPortraitSplashBannerAd(String adTabletPortraitSplashBannerAd) {
        this.adTabletPortraitSplashBannerAd = adTabletPortraitSplashBannerAd;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setIpTimeOutInterval(int ipTimeOutInterval) {
        this.ipTimeOutInterval = ipTimeOutInterval;
    }

    public void setLocalTimerInterval(int localTimerInterval) {
        this.localTimerInterval = localTimerInterval;
    }

    public void setLoginTimeOutInterval(int loginTimeOutInterval) {
        this.loginTimeOutInterval = loginTimeOutInterval;
    }

    /**
     * Assigns without this because the parameter name differs from the field name, so no shadowing
     * occurs.
     */
    public void setSocietyLinksAvailable(boolean societyLinksAvailable) {
        isSocietyLinksAvailable = societyLinksAvailable;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdateLink(String updateLink) {
        this.updateLink = updateLink;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }
}
