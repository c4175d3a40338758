package app.checksum

import appmodel.PlayerItem
import com.belvonor.openapi.model.PlayerFile
import java.io.File
import java.util.zip.CRC32

/**
 * CRC32 of a downloaded file, written as the server writes a file's checksum_crc32: the unsigned
 * value in decimal.
 */
fun checksumOfFile(file: File): String {
    val crc = CRC32()
    file.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            crc.update(buffer, 0, n)
        }
    }
    return crc.value.toString()
}

/**
 * The key a creative's file is cached under: its CRC32 (checksum_crc32), so one file used by
 * several creatives is cached once. Callers name it crc32Of and fileHash.
 */
object Checksums {
    @JvmStatic
    fun crc32Of(file: PlayerFile?): String? = file?.checksumCrc32

    @JvmStatic
    fun fileHash(file: PlayerFile?): String? = crc32Of(file)

    /** The custom params of an item's tracking event: its attributes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun forItem(item: PlayerItem): Map<String, String> = item.attributes as Map<String, String>
}
