package api

/** What the sign-in screen hands PlayerManager.authenticate: the player's token. */
data class AuthenticateRequest(
    @JvmField val token: String,
)
