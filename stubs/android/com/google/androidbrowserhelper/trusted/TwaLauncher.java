/*
 * Stand-in for the Trusted Web Activity helper library's TwaLauncher (the served 2.0.0 lacks the
 * constructor and launch() the app calls). It binds to the host browser's custom tabs service,
 * opens a session with the given callback and starts the Trusted Web Activity intent (ACTION_VIEW)
 * built from that session; with no browser service it opens the URL in any browser.
 */
package com.google.androidbrowserhelper.trusted;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    /** What to do when no browser supports Trusted Web Activities. */
    public interface FallbackStrategy {
    }

    private final Context mContext;

    public TwaLauncher(Context context, @Nullable Integer taskId) {
        mContext = context;
    }

    public void launch(TrustedWebActivityIntentBuilder twaBuilder,
            @Nullable CustomTabsCallback customTabsCallback,
            @Nullable SplashScreenStrategy splashScreenStrategy,
            @Nullable Runnable completionCallback,
            @Nullable FallbackStrategy fallbackStrategy) {
        String provider = CustomTabsClient.getPackageName(mContext, null);
        boolean bound = provider != null && CustomTabsClient.bindCustomTabsService(mContext, provider,
                new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                        twaBuilder.build(client.newSession(customTabsCallback)).launchTrustedWebActivity(mContext);
                        if (completionCallback != null) {
                            completionCallback.run();
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                });
        if (!bound) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, twaBuilder.getUri())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (completionCallback != null) {
                completionCallback.run();
            }
        }
    }
}
