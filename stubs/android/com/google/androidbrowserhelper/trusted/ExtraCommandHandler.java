/*
 * Stand-in for the Trusted Web Activity helper library's ExtraCommandHandler: handles a command
 * that the web app sends to DelegationService.
 */
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.browser.trusted.TrustedWebActivityCallbackRemote;

public interface ExtraCommandHandler {
    /** Returns a Bundle whose TrustedWebActivityService.KEY_SUCCESS is true when it handled the command. */
    Bundle handleExtraCommand(Context context, String commandName, Bundle args,
            @Nullable TrustedWebActivityCallbackRemote callback);
}
