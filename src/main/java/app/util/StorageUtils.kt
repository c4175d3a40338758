package app.util

/** Byte counts in the free-space arithmetic (FreeSpaceCheck), where they meet StatFs's doubles. */
object StorageUtils {
    @JvmStatic
    fun toDouble(bytes: Long): Double = bytes.toDouble()
}
