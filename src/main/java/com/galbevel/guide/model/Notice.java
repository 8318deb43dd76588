/*
 * One row of the announcement list: either a deserialised notice or a header row, told apart by
 * type, with latest as a display flag set after loading.
 */
package com.galbevel.guide.model;

/**
 * Announcement. Gson fills the rows from app_news; header rows are built by hand with type 1.
 */
public class Notice {
    /**
     * Seconds since the epoch, as a decimal string.
     */
    private String createtime;
    private String title;
    private String content;
    /**
     * 1 = header row.
     */
    private int type;
    /**
     * Set by hand; it is false after deserialisation unless the reply carries a latest key.
     */
    private boolean latest;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }
}
