package app.media

/**
 * A player's status as the page shows it (PlayerUiState.status): a PlayerStatus in a box, so that
 * "no status" (a null box) differs from a status.
 */
class MultiRoleAdapter(@JvmField val value: Any?) {
    override fun equals(other: Any?) = other is MultiRoleAdapter && other.value == value
    override fun hashCode() = value?.hashCode() ?: 0
    override fun toString() = "Status($value)"
}
