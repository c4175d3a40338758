package app.download

import stubs.PlayerServer
import java.nio.file.Files
import java.nio.file.Path

/**
 * The stand-in of the player's server for the tests: started once, on a copy of its seed data,
 * with the app's base URL pointed at it before any API client is built.
 */
object StandInServer {
    private val started: PlayerServer by lazy {
        PlayerServer.startWithSeed(Path.of("stubs/server/data"), Files.createTempDirectory("player-server"))
    }

    /** The server; each sandbox of Robolectric has its own, so the base URL is pointed at this one on each use. */
    val server: PlayerServer
        get() = started.also { System.setProperty(PlayerServer.BASE_URL_PROPERTY, it.url()) }

    /** Adds a token to the tokens the server knows, and returns it. */
    fun addToken(token: String): String {
        Files.writeString(server.dataDir().resolve("tokens.txt"), "\n" + token + "\n",
            java.nio.file.StandardOpenOption.APPEND)
        return token
    }

    /** Removes a token from the tokens the server knows. */
    fun removeToken(token: String) {
        val file = server.dataDir().resolve("tokens.txt")
        Files.write(file, Files.readAllLines(file).filter { it.trim() != token })
    }
}
