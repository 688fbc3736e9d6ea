package com.lannorio.firebird.android.application;

/**
 * Implementers must handle both plain results and list selections by position.
 */
public interface ListResultListener extends ResultListener {

    /**
     * The user has selected a item from the list
     *
     * @param position  The position of the selected item
     */
    void onResultSelected(int position);


}
