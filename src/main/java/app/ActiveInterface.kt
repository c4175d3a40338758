package app

/**
 * One entry of the "Active interfaces" section of `dumpsys netstats`, as parseActiveInterfaces reads
 * it: the interface's name (after iface=) and its network id (after networkId=, "" when none).
 * The decompiled code names it N3.g_2 with fields a and b.
 */
class ActiveInterface {
    @JvmField
    var name: String = ""

    @JvmField
    var networkId: String = ""
}
