package app.manager

/** The values of the Settings.Global hdmi_control_* switches; an absent key (-1) has none. */
enum class HdmiControlState(val value: Int) {
    OFF(0),
    ON(1);

    companion object {
        @JvmField
        val byValue: Map<Int, HdmiControlState> = entries.associateBy { it.value }
    }
}
