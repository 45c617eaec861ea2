/*
 * Stand-in for the Trusted Web Activity helper library's SplashScreenStrategy: how a splash screen
 * is shown while the web app loads. The app passes none.
 */
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
