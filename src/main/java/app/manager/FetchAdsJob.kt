/*
 * Watches the file repository's file list and hands each changed list to a PlayerStateObserver
 * built with the value 1. fetchAds stays suspended for as long as that collection runs.
 */
package app.manager

import app.manager.PlayerStateObserver as PlayerManagerCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import app.cache.model.FileRecord

suspend fun fetchAds(owner: PlayerManager) {
    val archives = owner.fileManager.fileRepository.files
    // Lists are compared by equality, so an emission equal to the one before it is dropped.
    val getAds: (List<FileRecord>, List<FileRecord>) -> Boolean = { old, new -> old == new }
    val getAdsMap = archives.distinctUntilChanged(getAds)
    val postOperation = PlayerManagerCollector(owner, 1)
    val getPostCommand: suspend CoroutineScope.() -> Unit = { getAdsMap.collect(postOperation) }
    // The collecting block runs inside its own coroutine scope.
    coroutineScope(getPostCommand)
}
