/*
 * Runs LocalBroadcaster.deliverPendingOf for its owner when a message with what equal to 1
 * arrives, on the thread of the looper given at construction; any other message goes to the base
 * Handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that runs the owner's pending work when it receives message 1.
 */
final class LocalBroadcastHandler extends Handler {

    /**
     * Set once in the constructor and passed to deliverPendingOf for every message of type 1.
     */
    private LocalBroadcaster owner;

    LocalBroadcastHandler(LocalBroadcaster owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {

        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }
        LocalBroadcaster.deliverPendingOf(owner);

    }
}
