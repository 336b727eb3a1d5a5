/*
 * Checks SetupCodeParser on both code forms. A QR string gives vendor, product, long
 * discriminator, PIN and BLE capability, a manual numeric code gives only a short discriminator
 * and the PIN, and malformed input gives null.
 */
package com.calverex.sdk.matter

import com.calverex.sdk.matterlib.SetupCodeParser
import com.calverex.smart.sdk.enums.DiscoveryCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SetupCodeParserTest {

    @Test
    fun qrCodeGivesVendorProductDiscriminatorAndPin() {
        // Long discriminator 3840 is the value that MatterCommissioningTest's BLE device
        // advertises.
        val payload = SetupCodeParser.parseSetupCode("MT:Y.K9042C00KA0648G00")!!

        assertEquals(0xFFF1, payload.vendorId)
        assertEquals(0x8000, payload.productId)
        assertEquals(3840, payload.discriminator.value)
        assertFalse(payload.discriminator.shortDiscriminator)
        assertEquals(20202021L, payload.setupPinCode)
        assertTrue(payload.discoveryCapabilities.contains(DiscoveryCapability.BLE))
    }

    @Test
    fun manualCodeGivesShortDiscriminatorAndPin() {
        // The surrounding spaces are trimmed before parsing, since this padded code still parses.
        val payload = SetupCodeParser.parseSetupCode(" 34970112332 ")!!

        // A manual code carries only a short discriminator, flagged by shortDiscriminator.
        assertEquals(15, payload.discriminator.value)
        assertTrue(payload.discriminator.shortDiscriminator)
        assertEquals(20202021L, payload.setupPinCode)
    }

    @Test
    fun invalidCodesGiveNull() {
        assertNull(SetupCodeParser.parseSetupCode("34970112333")) // wrong check digit
        assertNull(SetupCodeParser.parseSetupCode("349701123321")) // 12 digits
        assertNull(SetupCodeParser.parseSetupCode("MT:Y.K9042C00KA0648G0")) // too short for a QR code
        // A blank string gives null rather than throwing.
        assertNull(SetupCodeParser.parseSetupCode("   "))
    }
}
