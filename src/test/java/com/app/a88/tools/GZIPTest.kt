/*
 * Checks that GZIP.unCompress turns zlib-compressed bytes back into the same UTF-8 text, non-ASCII
 * characters included, and gives null for gzip-framed bytes or for bytes that were never
 * compressed.
 */
package com.app.a88.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream

class GZIPTest {
    @Test
    fun unCompressReadsZlibUtf8AndGivesNullForOtherBytes() {
        val text = "nowVer=1.0.3&url=http://127.0.0.1/下载/app.apk"
        // use closes the deflater first, so the compressed tail is written before toByteArray
        // reads the buffer.
        val zlib = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(text.toByteArray()) } }.toByteArray()
        assertEquals(text, GZIP.unCompress(zlib))
        val gzip = ByteArrayOutputStream().also { o -> GZIPOutputStream(o).use { it.write(text.toByteArray()) } }.toByteArray()
        assertNull(GZIP.unCompress(gzip))
        assertNull(GZIP.unCompress("nowVer=1.0.3".toByteArray()))
    }
}
