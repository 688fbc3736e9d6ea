package com.lannorio.garmon.client.android.core.event;

/**
 * Callbacks reporting whether an outgoing SMS, identified by its message id, was sent or failed.
 */
public interface SmsListener {
    public void onMessageSent(String messageId);

    /**
     * Called when a message fails.
     * 
     * @param messageId
     *            The message id.
     * @param phoneNumber
     *            The phone number that was attempted.
     * @param errorCode
     *            The error code.
     * @param errorMessage
     *            The error message.
     * @param failed
     *            If the message failed.
     * */
    public void onMessageFailed(final String messageId,
            final String phoneNumber, final String errorCode,
            final String errorMessage, final Boolean failed);
}
