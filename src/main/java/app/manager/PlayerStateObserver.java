/*
 * Collects a flow and handles each emitted value according to kind. With kind 0 the values are
 * Boolean auth flags: true starts the manager's statesReporterJob under a lock on the manager if
 * none is set, false calls stopStatesReporter. With any other kind the values are lists of
 * FileRecord. These are matched against the creatives of the campaigns currently in the player
 * repository, pairing each creative's file checksum with a record's internalId. The matches become
 * download states sent as one CREATIVES_STATES event. PlayerManager is the shared state for both
 * paths: its job field, its repository and its event manager.
 */
package app.manager;

import app.checksum.Checksums;
import app.cache.model.FileRecord;
import app.logging.AppLog;
import app.types.DownloadState;
import app.types.LogCategory;
import com.belvonor.openapi.model.PlayerCampaign;
import com.belvonor.openapi.model.PlayerCreative;
import com.belvonor.openapi.model.PlayerEvent;
import com.belvonor.openapi.model.PlayerEventCreativesStates;
import com.belvonor.openapi.model.PlayerEventCreativesStatesState;
import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.openapi.model.PlayerFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.NoWhenBranchMatchedException;
import java.util.Map;

public final class PlayerStateObserver implements FlowCollector {

    // 0 collects auth state changes, any other value collects file records
    public final int kind;
    public final PlayerManager manager;

    public  PlayerStateObserver(PlayerManager manager, int kind ) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        PlayerManager playerManager = this.manager;
        switch (kind) {
            case 0:
                // The cast assumes a kind-0 observer is only attached to a Boolean flow; any other
                // value type throws ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppLog.logger.log("auth changed detected: " + booleanValue);
                if (booleanValue) {
                    // Locking on the manager together with the null check means a repeated true
                    // emission while the job exists starts nothing new.
                    synchronized (playerManager) {
                        if (playerManager.statesReporterJob == null) {
                            EventManagerImpl eventLogger = playerManager.events;
                            Map empty = MapsKt.emptyMap();

                            Pair tagPair = new Pair("tag", "PlayerManagerImpl");

                            String tid = String.valueOf(Thread.currentThread().getId());
                            Pair tidPair = new Pair("tid", tid);

                            String tn = Thread.currentThread().getName();
                            Pair tnPair = new Pair("tn", tn);

                            // Thread tags merged with an empty extra map
                            Map map = MapsKt.plus(MapsKt.mapOf(tagPair, tidPair, tnPair), empty);

                            PlayerEventLog playerEventLog = new PlayerEventLog("start creative states reporter", map);
                            eventLogger.logTrace(playerEventLog);
                            // Launched in a new IO-dispatcher scope, not the collector's, so the
                            // job outlives this emit; storing it makes later null checks skip. The
                            // block calls fetchAds with the manager.
                            playerManager.statesReporterJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FetchAdsJobKt.fetchAds(playerManager, c));
                        }
                    }
                } else {
                    playerManager.stopStatesReporter();
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                // Reads the repository's current snapshot at the moment of emission; campaigns
                // whose creatives list is null contribute nothing.
                Iterable iterable = (List) playerManager.playerRepository.stateFlow.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    PlayerCampaign playerCampaign = (PlayerCampaign) obj2;
                    List list2 = playerCampaign.creatives;
                    if (list2 == null) {
                        list2 = CollectionsKt.emptyList();
                    }
                    CollectionsKt.addAll(arrayList, list2);
                }
                // Pre-sizes the map from the list size with a floor of 16; for example 30
                // creatives give mapCapacity 30 / 0.75 + 1 = 41, while 3 give 5 and are raised to
                // 16.
                int creativesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                LinkedHashMap map2 = new LinkedHashMap(creativesCapacity < 16 ? 16 : creativesCapacity);
                for (Object obj3 : arrayList) {
                    PlayerCreative playerCreative = (PlayerCreative) obj3;
                    // Keyed by creative id, so a creative repeated across campaigns appears once:
                    // the last object wins, but it keeps the position of its first insertion.
                    map2.put(playerCreative.id, obj3);
                }
                // With no creatives at all, nothing is enqueued, even when file records were
                // emitted.
                if (!map2.isEmpty()) {
                    int recordsCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
                    LinkedHashMap map3 = new LinkedHashMap(recordsCapacity < 16 ? 16 : recordsCapacity);
                    for (Object obj4 : list) {
                        FileRecord fileRecord = (FileRecord) obj4;
                        // Records are keyed by internalId; a duplicate id keeps the last record in
                        // the list.
                        map3.put(fileRecord.internalId, obj4);
                    }
                    Iterable<PlayerCreative> iterable3 = map2.values();
                    ArrayList arrayList4 = new ArrayList();
                    for (PlayerCreative playerCreative2 : iterable3) {
                        // A null checksum is replaced by an empty string so the map lookup still
                        // runs.
                        String str = Checksums.crc32Of(playerCreative2.file);
                        if (str == null) {
                            str = "";
                        }
                        FileRecord fileRecord2 = (FileRecord) map3.get(str);
                        PlayerEventCreativesStatesState playerEventCreativesStatesState;
                        // Creatives with no matching record are left out of the report rather than
                        // sent with an empty state.
                        if (fileRecord2 == null) {
                            playerEventCreativesStatesState = null;
                        } else {
                            // Record status ordinals 0, 1 and 2 map to IN_QUEUE, DOWNLOADED and
                            // DOWNLOAD_FAILED; any other ordinal throws
                            // NoWhenBranchMatchedException and ends this emit with no event.
                            int ordinal = fileRecord2.downloadStatus.ordinal();
                            DownloadState downloadState;
                            if (ordinal == 0) {
                                downloadState = DownloadState.IN_QUEUE;
                            } else if (ordinal == 1) {
                                downloadState = DownloadState.DOWNLOADED;
                            } else if (ordinal == 2) {
                                downloadState = DownloadState.DOWNLOAD_FAILED;
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                            PlayerFile file = playerCreative2.file;
                            // The file id is null when the creative has no file; the record's
                            // error message is passed through as is.
                            playerEventCreativesStatesState = new PlayerEventCreativesStatesState(playerCreative2.id, (file != null ? file.id : null), downloadState, fileRecord2.errorMsg);
                        }
                        if (playerEventCreativesStatesState != null) {
                            arrayList4.add(playerEventCreativesStatesState);
                        }
                    }
                    // Built even when no creative matched, so an event with an empty state list
                    // can still be enqueued.
                    PlayerEventCreativesStates playerEventCreativesStates = new PlayerEventCreativesStates(arrayList4);
                    EventManagerImpl eventLogger2 = playerManager.events;
                    LogCategory stateForCreatives = LogCategory.CREATIVES_STATES;
                    // Only the category and the creative-states payload are set; every other event
                    // field is null.
                    eventLogger2.enqueueEvent(new PlayerEvent(null, null, stateForCreatives, null, null, null, null, playerEventCreativesStates,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                }
                return Unit.INSTANCE;
        }
    }
}
