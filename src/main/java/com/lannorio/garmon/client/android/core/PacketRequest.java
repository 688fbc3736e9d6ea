/*
 * A mutable holder for one outgoing command and its retry bookkeeping, with no checks on any
 * field. sentTime and retries are objects, so they stay null until set.
 */
package com.lannorio.garmon.client.android.core;

import java.util.Calendar;

/**
 * A UDP packet sent to the server and waiting for its acknowledgement.
 */
public class PacketRequest {

    private String command;
    private String displayMessage;
    private String sequenceId;
    private String type;
    private String payload;
    private Calendar sentTime;
    /**
     * Boxed, so an unset count is null rather than zero; code that adds to it must set it first.
     */
    private Integer retries;
    private boolean fallback;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * Returns the stored Calendar itself, so changing it changes this request's sent time.
     */
    public Calendar getSentTime() {
        return sentTime;
    }

    public void setSentTime(Calendar sentTime) {
        this.sentTime = sentTime;
    }

    public Integer getRetries() {
        return retries;
    }

    public void setRetries(Integer retries) {
        this.retries = retries;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }
}
