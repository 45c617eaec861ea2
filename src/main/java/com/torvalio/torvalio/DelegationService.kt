/*
 * Delegation service that also answers digital goods requests, through a handler it registers when
 * created.
 */
package com.torvalio.torvalio

import com.google.androidbrowserhelper.playbilling.digitalgoods.DigitalGoodsRequestHandler

class DelegationService : com.google.androidbrowserhelper.trusted.DelegationService() {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so the base service is set up before the handler is added.
        registerExtraCommandHandler(DigitalGoodsRequestHandler(applicationContext))
    }
}
