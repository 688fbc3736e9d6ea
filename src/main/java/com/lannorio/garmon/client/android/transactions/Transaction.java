/*
 * A serializable log entry made of three text fields and two Calendar times, taking its row id
 * from BaseEntity.
 */
package com.lannorio.garmon.client.android.transactions;

import com.lannorio.garmon.client.android.core.BaseEntity;

import java.util.Calendar;

/**
 * One entry of the transaction log; event is the time of what it reports, and may be null.
 */
public class Transaction extends BaseEntity {

    /**
     * Kept fixed so stored or passed entries still deserialize; it must change if the fields
     * change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String description;
    private String detail;
    private Calendar timeStamp;
    private Calendar event;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The getters hand out the Calendar objects themselves, so a caller that changes one changes
     * this entry.
     */
    public Calendar getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Calendar getEvent() {
        return event;
    }

    public void setEvent(Calendar event) {
        this.event = event;
    }
}
