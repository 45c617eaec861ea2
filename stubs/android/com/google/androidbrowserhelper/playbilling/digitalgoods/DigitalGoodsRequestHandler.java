/*
 * Stand-in for the Trusted Web Activity helper library's Play Billing handler (not served): answers
 * the web app's Digital Goods commands as for a user who has bought nothing.
 */
package com.google.androidbrowserhelper.playbilling.digitalgoods;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.browser.trusted.TrustedWebActivityCallbackRemote;
import androidx.browser.trusted.TrustedWebActivityService;

import com.google.androidbrowserhelper.trusted.ExtraCommandHandler;

public class DigitalGoodsRequestHandler implements ExtraCommandHandler {

    public DigitalGoodsRequestHandler(Context context) {
    }

    @Override
    public Bundle handleExtraCommand(Context context, String commandName, Bundle args,
            @Nullable TrustedWebActivityCallbackRemote callback) {
        Bundle result = new Bundle();
        if (!commandName.startsWith("DigitalGoods.")) {
            return result;
        }
        // Unpaid: no item details and no purchases
        Bundle reply = new Bundle();
        reply.putParcelableArray("purchases", new Bundle[0]);
        reply.putParcelableArray("itemDetails", new Bundle[0]);
        if (callback != null) {
            try {
                callback.runExtraCallback(commandName, reply);
            } catch (RemoteException e) {
                return result;
            }
        }
        result.putBoolean(TrustedWebActivityService.KEY_SUCCESS, true);
        return result;
    }
}
