@file:JvmName("WifiUiKt")
@file:JvmMultifileClass

package ui.wifi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.player2.SplashUIState
import app.player2.welcomeDelayJob
import com.belvonor.R

/**
 * The splash: the app's name in the middle of the screen. Each new state restarts the hand-on
 * (WelcomeDelayJob): once the migration is done, 2 s later the box goes on to "player" when signed
 * in, else to "welcome".
 */
@Composable
fun SplashContent(navController: NavController, state: SplashUIState) {
    LaunchedEffect(state) {
        welcomeDelayJob(state, navController)
    }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
        Text(
            stringResource(R.string.app_name),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineLarge,
        )
    }
}
