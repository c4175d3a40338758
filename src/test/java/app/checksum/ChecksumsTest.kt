/*
 * Checks that checksumOfFile gives a file's CRC-32 as an unsigned decimal string, using the
 * standard check input.
 */
package app.checksum

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class ChecksumsTest {
    @Test
    fun aFilesCrc32IsItsUnsignedValueInDecimal() {
        val file = File.createTempFile("crc", ".bin").apply { writeText("123456789"); deleteOnExit() }
        // The CRC-32 check value of "123456789" is 0xCBF43926.
        assertEquals(0xCBF43926L.toString(), checksumOfFile(file))
    }
}
