/*
 * A plain mutable holder for one house ad. Every field, including id and the change marker, is a
 * String with a getter and setter and no checks, so nulls and unparsed dates pass through
 * unchanged.
 */
package com.melbetor.halatiandeibarati.model;

/**
 * One row of ADS: a house ad with its image url, link and yyyyMMdd date window.
 */
public class AdsObject {

    private String id;
    private String title;
    private String url;
    /**
     * Held as text. DatabaseHelperTest builds these with SimpleDateFormat("yyyyMMdd") from today
     * plus a day offset, so a window of -1 to 1 spans yesterday to tomorrow.
     */
    private String startDate;
    private String endDate;
    /**
     * In DatabaseHelperTest, getIdAds reports the changed value of the last ad written: 3, then 4,
     * then 5 after updateAds.
     */
    private String changed;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
