/*
 * Stand-in for the Trusted Web Activity helper library's DelegationService (the served 2.0.0 lacks
 * registerExtraCommandHandler): the service the host browser binds to; it passes the web app's
 * extra commands to the registered handlers.
 */
package com.google.androidbrowserhelper.trusted;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.browser.trusted.Token;
import androidx.browser.trusted.TokenStore;
import androidx.browser.trusted.TrustedWebActivityCallbackRemote;
import androidx.browser.trusted.TrustedWebActivityService;

import java.util.ArrayList;
import java.util.List;

public class DelegationService extends TrustedWebActivityService {

    private final List<ExtraCommandHandler> mExtraCommandHandlers = new ArrayList<>();
    private Token mToken;

    public void registerExtraCommandHandler(ExtraCommandHandler handler) {
        mExtraCommandHandlers.add(handler);
    }

    @Override
    public Bundle onExtraCommand(String commandName, Bundle args,
            @Nullable TrustedWebActivityCallbackRemote callback) {
        for (ExtraCommandHandler handler : mExtraCommandHandlers) {
            Bundle result = handler.handleExtraCommand(this, commandName, args, callback);
            if (result.getBoolean(KEY_SUCCESS)) {
                return result;
            }
        }
        return Bundle.EMPTY;
    }

    @Override
    public TokenStore getTokenStore() {
        // In this stub the token is held only in the service object's memory. The library's
        // DelegationService keeps it in SharedPreferences.
        return new TokenStore() {
            @Override
            public void store(@Nullable Token token) {
                mToken = token;
            }

            @Nullable
            @Override
            public Token load() {
                return mToken;
            }
        };
    }
}
