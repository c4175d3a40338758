package app.manager

import common.FlowFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun fetchAds(owner: PlayerManager) {
    val archives = owner.fileManager.mediaRegistry.archives
    val getAds = FlowFunctions(8) as (Any?, Any?) -> Boolean
    val getAdsMap = x4.d_2(archives, getAds)
    val getModules = x4.i_2(1)
    val command = x4.m_2(getModules, getAdsMap, null)
    val postOperation = PlayerManagerCollector(owner, 1)
    // Nothing runs until the block is launched below; coroutineScope then suspends until all of
    // its children finish.
    val getPostCommand = y4.w_2(command, postOperation, null)
    // The collecting block runs inside its own coroutine scope.
    coroutineScope(getPostCommand as suspend CoroutineScope.() -> Unit)
}
