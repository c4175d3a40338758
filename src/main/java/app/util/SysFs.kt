package app.util

import java.io.File

/**
 * The box's kernel files (/sys …) that the HDMI and CEC pollers read. On a box they stand where
 * their paths say; where BELVONOR_BOX_DIR names the box's stand-in (stubs/bin/su), they are read
 * from its folder, as the stand-in's root commands see them.
 */
object SysFs {
    @JvmStatic
    fun path(path: String): String = (System.getenv("BELVONOR_BOX_DIR") ?: "") + path

    @JvmStatic
    fun file(path: String): File = File(path(path))
}
