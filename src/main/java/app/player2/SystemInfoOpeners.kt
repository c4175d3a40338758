package app.player2

import android.view.KeyEvent

/**
 * The eight-tap gesture that opens the system info overlay over the player page (the first
 * commit's LifecycleEffectHandler kind 2, which PointerHandler runs on each tap): 3 taps in the
 * top-left quarter, 3 in the top-right, 2 in the bottom-right, each within 4 s of the last matched
 * one. It holds the count and the last matched tap's time (LifecycleEffectHandler's N3.h_2 a and b).
 */
class EightTapGesture {
    @JvmField
    var count = 0

    @JvmField
    var lastTapMillis = 0L

    /** A tap at (x, y) on a page of width × height pixels; true on the eighth matched tap. */
    fun onTap(x: Float, y: Float, width: Int, height: Int): Boolean {
        // Restart the tap sequence after a pause of more than four seconds
        if (System.currentTimeMillis() - lastTapMillis > 4000L) {
            count = 0
        }
        // Values are clamped to 0 to 1, so a tap beyond the bounds counts as the nearest
        // edge.
        val relativeX = (x / width).coerceIn(0.0f, 1.0f)
        val relativeY = (y / height).coerceIn(0.0f, 1.0f)
        // The area with relativeX below 0.5 and relativeY at or above 0.5 never matches,
        // so taps there do not advance the count.
        val inFirstQuadrant = relativeX < 0.5f && relativeY < 0.5f
        val inSecondQuadrant = relativeX >= 0.5f && relativeY < 0.5f
        val inThirdQuadrant = relativeX >= 0.5f && relativeY >= 0.5f
        // Taps 0-2 must hit the first area, 3-5 the second and 6-7 the third
        val expectedArea = when (count) {
            in 0..2 -> inFirstQuadrant
            in 3..5 -> inSecondQuadrant
            in 6..7 -> inThirdQuadrant
            else -> false
        }
        // A tap in the wrong area leaves the count and the timestamp unchanged. Only the
        // four-second pause resets the sequence.
        if (expectedArea) {
            count += 1
            // The timestamp moves only on matched taps, so the pause is measured from the
            // last correct tap.
            lastTapMillis = System.currentTimeMillis()
        }
        // The eighth matched tap resets the count and opens the page. Any lower count
        // leaves unlocked false.
        if (count >= 8) {
            count = 0
            return true
        }
        return false
    }
}

/**
 * The key check of the player page (the first commit's KeyEventHandler default kind): a key-down
 * of ALT_RIGHT (58) or MENU (82) opens the system info overlay. Gives the key's name for
 * SystemInfoShowedViaKey, or null for any other key or a key-up.
 */
fun systemInfoKeyName(keyEvent: KeyEvent): String? {
    if (keyEvent.action != KeyEvent.ACTION_DOWN) return null
    val keyCode = keyEvent.keyCode
    // 58 is ALT_RIGHT and 82 is MENU, as the name map states.
    if (keyCode == 58 || keyCode == 82) {
        val knownName = mapOf(58 to "ALT_RIGHT", 82 to "MENU")[keyEvent.keyCode]
        return knownName ?: keyEvent.keyCode.toString()
    }
    return null
}
