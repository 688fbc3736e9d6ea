package com.lannorio.firebird.android.application;

/**
 * Listens for response from an activity
 */
public interface ResultListener {

    /**
     * Outcome handed to onResultReceived; callers refer to these constants as spelled.
     */
    enum Result {
        POSISTIVE,
        NEGATIVE,
        NEUTRAL;
    }

    void onResultReceived(Result result);
}
