package com.torvalio.torvalio

import android.os.Bundle
import androidx.browser.trusted.TrustedWebActivityService
import com.torvalio.torvalio.utils.DelegationService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** T8: the delegation service hands the web app's Digital Goods calls to the billing handler. */
@RunWith(RobolectricTestRunner::class)
class DelegationServiceTest {

    @Test
    fun digitalGoodsCommandsAreHandledOnceCreated() {
        val service = Robolectric.setupService(DelegationService::class.java)
        val result = service.onExtraCommand("DigitalGoods.getDetails", Bundle(), null)
        assertTrue(result!!.getBoolean(TrustedWebActivityService.KEY_SUCCESS))
    }
}
