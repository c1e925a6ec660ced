/*
 * Reads a connectivity broadcast intent and posts one of three nested tasks to the main executor.
 * Each task sets the receiver's connected flag and then notifies its listeners. The
 * no-connectivity extra is checked first, then NetworkReceiver.isNetworkAvailable for the context.
 * Only the connected case calls notifyListeners; the other two call notifyListenersOfChange.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/** Works out a connectivity broadcast off the main thread and hands the new state to the receiver's listeners. */
final class ReceiveHandler extends SafeRunnable {
    final NetworkReceiver receiver;
    private final Intent intent;
    private final Context context;

    ReceiveHandler(NetworkReceiver networkReceiver, Intent intent, Context context) {
        this.receiver = networkReceiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute() {
        // The extra defaults to false, so an intent without it falls through to the availability
        // check.
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            MainExecutor.post(new NoConnectivityTask(this));
        } else if (NetworkReceiver.isNetworkAvailable(context)) {
            MainExecutor.post(new ConnectedTask(this));
        } else {
            // Reached when the intent does not report a loss of connectivity but the context has
            // no available network; it is handled the same way as NoConnectivityTask.
            MainExecutor.post(new NetworkUnavailableTask(this));
        }
    }

    static final class NoConnectivityTask extends SafeRunnable {
        private ReceiveHandler handler;

        @Override
        public final void execute() {
            // The flag is set before listeners are told, so they read the new state.
            handler.receiver.setConnected(false);
            handler.receiver.notifyListenersOfChange();
        }

        NoConnectivityTask(ReceiveHandler receiveHandler) {
            super();
            handler = receiveHandler;
        }
    }

    static final class ConnectedTask extends SafeRunnable {
        private ReceiveHandler handler;

        @Override
        public final void execute() {
            handler.receiver.setConnected(true);
            // Regaining a connection uses notifyListeners, not the notifyListenersOfChange call
            // made by the two tasks for a lost connection.
            handler.receiver.notifyListeners();
        }

        ConnectedTask(ReceiveHandler receiveHandler) {
            super();
            handler = receiveHandler;
        }
    }

    static final class NetworkUnavailableTask extends SafeRunnable {
        private ReceiveHandler handler;

        @Override
        public final void execute() {
            handler.receiver.setConnected(false);
            handler.receiver.notifyListenersOfChange();
        }

        NetworkUnavailableTask(ReceiveHandler receiveHandler) {
            super();
            handler = receiveHandler;
        }
    }
}
