package com.torvalio.torvalio.utils

import com.google.androidbrowserhelper.playbilling.digitalgoods.DigitalGoodsRequestHandler

// The Trusted Web Activity gives us access to Delegation services.
// Registering the Digital Goods handler lets the PWA reach Play Billing.
class DelegationService : com.google.androidbrowserhelper.trusted.DelegationService() {
    override fun onCreate() {
        super.onCreate()
        // Without this handler the PWA's Digital Goods requests have nothing to route them to Play
        // Billing.
        registerExtraCommandHandler(DigitalGoodsRequestHandler(applicationContext))
    }
}
