/*
 * Checks isValidSVGAUrl on strings and on null. http or https links ending in .svga pass in any
 * letter case. Null, the text "null", file URLs and other extensions fail.
 */
package com.example.utils.extentions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringExtentionTest {

    @Test
    fun onlyHttpUrlsOfSvgaFilesArePlayable() {
        assertTrue("https://cdn.example/gift.svga".isValidSVGAUrl())
        assertTrue("HTTP://cdn.example/GIFT.SVGA".isValidSVGAUrl())
        assertFalse(null.isValidSVGAUrl())
        assertFalse("null".isValidSVGAUrl())
        assertFalse("file:///sdcard/gift.svga".isValidSVGAUrl())
        assertFalse("https://cdn.example/gift.webp".isValidSVGAUrl())
    }
}
