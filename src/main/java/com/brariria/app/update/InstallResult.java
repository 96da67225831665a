/*
 * Receives the PackageInstaller status broadcast for an update session and turns it into
 * UpdateManager state. On a pending user action, the system's confirmation intent and the current
 * update source are stored in a new InstallReadyState. Success and a user abort report through
 * reportError with no message. Other failures log the status and report a message for the user.
 */
package com.brariria.app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

import java.lang.invoke.VarHandle;

import unnamed.InstallReadyState;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;

/**
 * Handles the result of an update install session.
 */
public final class InstallResult extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status extra falls back to STATUS_FAILURE, which reaches the default branch
        // and reports the generic retry message.
        final var status = intent.getIntExtra(
            PackageInstaller.EXTRA_STATUS,
            PackageInstaller.STATUS_FAILURE
        );
        switch (status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                final var consent = intent.getParcelableExtra(
                    Intent.EXTRA_INTENT,
                    Intent.class
                );
                if (consent == null) {
                    UpdateManager.reportError("The update couldn't start. Try again.", false);
                    return;
                }
                final UpdateInfo info = UpdateManager.getState().getSource();
                if (info == null) {
                    return;
                }
                // NEW_TASK lets the intent be started from a non-Activity context, such as the one
                // a receiver gets.
                final Intent consentIntent = consent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final InstallReadyState ready = new InstallReadyState();
                ready.info = info;
                ready.intent = consentIntent;
                // Orders the writes to ready's fields before the store that publishes it, so
                // another thread that reads the new state sees info and intent already set.
                VarHandle.storeStoreFence();
                UpdateManager.setState(ready);
                break;

            case PackageInstaller.STATUS_SUCCESS:
                UpdateManager.reportError(null, true);
                break;

            case PackageInstaller.STATUS_FAILURE_ABORTED:
                UpdateManager.reportError(null, false);
                break;

            default:
                Log.w(
                    "Tessera",
                    "Update not installed: " + status + " " +
                        intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                );
                final var message = switch (status) {
                    case PackageInstaller.STATUS_FAILURE_CONFLICT,
                         PackageInstaller.STATUS_FAILURE_INCOMPATIBLE ->
                        "This build can't install over the one on this phone. Uninstall Tessera, then install the latest by hand.";
                    default -> "The update didn't install. Try again.";
                };
                UpdateManager.reportError(message, false);
        }
    }
}
