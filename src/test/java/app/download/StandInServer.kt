package app.download

import stubs.PlayerServer
import java.nio.file.Files
import java.nio.file.Path

/**
 * The stand-in of the player's server for the tests: started once, on a copy of its seed data,
 * with the app's base URL pointed at it before any API client is built.
 */
object StandInServer {
    val server: PlayerServer by lazy {
        val dataDir = Files.createTempDirectory("player-server")
        PlayerServer.startWithSeed(Path.of("stubs/server/data"), dataDir).also {
            System.setProperty(PlayerServer.BASE_URL_PROPERTY, it.url())
        }
    }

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
