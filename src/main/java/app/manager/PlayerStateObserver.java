package app.manager;

import app.checksum.Checksums;
import app.files.FileRecord;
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

/**
 * Handles two kinds of emission, chosen by kind. With 0 it starts or stops the creative states
 * reporter. With any other value it turns file records into a CREATIVES_STATES event.
 */
public final class PlayerStateObserver implements x4.f_2 {

    // 0 collects auth state changes, any other value collects file records
    public final int kind;
    public final PlayerManager manager;

    public  PlayerStateObserver(PlayerManager manager, int kind ) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object c(Object obj, Z3.c_2 continuation) {
        int kind = this.kind;
        PlayerManager playerManager = this.manager;
        switch (kind) {
            case 0:
                // Kind 0 expects a Boolean here. Any other type fails the cast, and null fails on
                // unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppLog.logger.log("auth changed detected: " + booleanValue);
                if (booleanValue) {
                    // The null check and the assignment both happen under the manager's lock.
                    // Repeated true emissions therefore start at most one reporter job.
                    synchronized (playerManager) {
                        if (playerManager.statesReporterJob == null) {
                            EventLogger eventLogger = playerManager.events;
                            W3.u_2 empty = W3.u_2.k;

                            V3.h_2 tagPair = new V3.h_2("tag", "PlayerManagerImpl");

                            String tid = String.valueOf(Thread.currentThread().getId());
                            V3.h_2 tidPair = new V3.h_2("tid", tid);

                            String tn = Thread.currentThread().getName();
                            V3.h_2 tnPair = new V3.h_2("tn", tn);

                            // Thread tags merged with an empty extra map
                            LinkedHashMap map = W3.y_2.d0(W3.y_2.c0(tagPair, tidPair, tnPair), empty);

                            PlayerEventLog playerEventLog = new PlayerEventLog("start creative states reporter", map);
                            eventLogger.logTrace(playerEventLog);
                            playerManager.statesReporterJob = u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new FetchAdsJob(playerManager, null), 3);
                        }
                    }
                } else {
                    // A false emission always stops the reporter, even when none is running.
                    PlayerManager.stopStatesReporter(playerManager);
                }
                return V3.o_2.a;
            default:
                // Any other kind expects a List of FileRecord.
                List list = (List) obj;
                // Campaigns are read from the repository's current value each time a file list
                // arrives.
                Iterable iterable = (List) playerManager.playerRepository.stateFlow.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    PlayerCampaign playerCampaign = (PlayerCampaign) obj2;
                    List list2 = playerCampaign.creatives;
                    // A null creatives list is replaced instead of being passed on.
                    if (list2 == null) {
                        list2 = W3.t_2.k;
                    }
                    W3.n_2.m0(arrayList, list2);
                }
                int creativesCapacity = W3.y_2.a0(W3.o_2.k0(arrayList, 10));
                // Both maps get a capacity of at least 16.
                LinkedHashMap map2 = new LinkedHashMap(creativesCapacity < 16 ? 16 : creativesCapacity);
                for (Object obj3 : arrayList) {
                    PlayerCreative playerCreative = (PlayerCreative) obj3;
                    // Keyed by creative id. A repeated id keeps its first position but takes the
                    // later creative.
                    map2.put(playerCreative.id, obj3);
                }
                // With no creatives, no event is enqueued, even if there are file records.
                if (!map2.isEmpty()) {
                    int recordsCapacity = W3.y_2.a0(W3.o_2.k0(list, 10));
                    LinkedHashMap map3 = new LinkedHashMap(recordsCapacity < 16 ? 16 : recordsCapacity);
                    for (Object obj4 : list) {
                        FileRecord fileRecord = (FileRecord) obj4;
                        // A repeated record id keeps the later record.
                        map3.put(fileRecord.id, obj4);
                    }
                    Iterable<PlayerCreative> iterable3 = map2.values();
                    ArrayList arrayList4 = new ArrayList();
                    for (PlayerCreative playerCreative2 : iterable3) {
                        // Records are looked up by the CRC32 of the creative's file, so
                        // FileRecord.id must hold that checksum string. A null checksum still goes
                        // through the lookup instead of throwing.
                        String str = Checksums.crc32Of(playerCreative2.file);
                        if (str == null) {
                            str = "";
                        }
                        FileRecord fileRecord2 = (FileRecord) map3.get(str);
                        PlayerEventCreativesStatesState playerEventCreativesStatesState;
                        if (fileRecord2 == null) {
                            playerEventCreativesStatesState = null;
                        } else {
                            // Only the first three download state ordinals map to a reported
                            // state. Any other ordinal throws and no event is sent.
                            int ordinal = fileRecord2.downloadState.ordinal();
                            DownloadState downloadState;
                            if (ordinal == 0) {
                                downloadState = DownloadState.IN_QUEUE;
                            } else if (ordinal == 1) {
                                downloadState = DownloadState.DOWNLOADED;
                            } else if (ordinal == 2) {
                                downloadState = DownloadState.DOWNLOAD_FAILED;
                            } else {
                                throw new B0.e_2();
                            }
                            PlayerFile file = playerCreative2.file;
                            playerEventCreativesStatesState = new PlayerEventCreativesStatesState(playerCreative2.id, (file != null ? file.id : null), downloadState, fileRecord2.errorMsg);
                        }
                        // Creatives with no matching file record are left out, so the event can
                        // carry an empty list.
                        if (playerEventCreativesStatesState != null) {
                            arrayList4.add(playerEventCreativesStatesState);
                        }
                    }
                    PlayerEventCreativesStates playerEventCreativesStates = new PlayerEventCreativesStates(arrayList4);
                    EventLogger eventLogger2 = playerManager.events;
                    LogCategory stateForCreatives = LogCategory.CREATIVES_STATES;
                    eventLogger2.enqueueEvent(new PlayerEvent(null, null, stateForCreatives, null, null, null, null, playerEventCreativesStates,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194171, null));
                }
                return V3.o_2.a;
        }
    }
}
