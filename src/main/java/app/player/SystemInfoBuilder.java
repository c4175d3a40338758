/*
 * Turns five inputs (ads list, settings, campaigns, sync status and Wi-Fi info) into labelled
 * rows. invoke copies the inputs into a fresh instance and runs invokeSuspend on it, which has no
 * suspension point and returns its result directly. The result is three groups of label/value
 * pairs: device identity read partly from the view model's repositories, Wi-Fi details, and counts
 * plus sync details.
 */
package app.player;

import com.belvonor.model.PlayerAuth;
import com.belvonor.openapi.model.PlayerCampaign;
import com.belvonor.openapi.model.PlayerEventWifi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.types.CreativeType;
import appmodel.AppError;
import appmodel.Settings2;
import app.data.SyncStatus;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class SystemInfoBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public PlayerEventWifi wifi;
    public SyncStatus syncStatus;
    public List campaigns;
    public Settings2 settings;
    public List ads;
    public final SystemInfoViewModel viewModel;

    public SystemInfoBuilder(SystemInfoViewModel systemInfoViewModel, Continuation continuation) {
        super(6, continuation);
        this.viewModel = systemInfoViewModel;
    }

    @Override
    public final Object invoke(Object adsValue, Object settingsValue, Object campaignsValue, Object syncStatusValue, Object wifiValue, Object continuation) {
        List ads = (List) adsValue;
        Settings2 settings = (Settings2) settingsValue;
        List campaigns = (List) campaignsValue;
        SyncStatus syncStatus = (SyncStatus) syncStatusValue;
        PlayerEventWifi wifi = (PlayerEventWifi) wifiValue;
        SystemInfoBuilder systemInfoBuilder = new SystemInfoBuilder(this.viewModel, (Continuation) continuation);
        systemInfoBuilder.ads = ads;
        systemInfoBuilder.settings = settings;
        systemInfoBuilder.campaigns = campaigns;
        systemInfoBuilder.syncStatus = syncStatus;
        systemInfoBuilder.wifi = wifi;
        return systemInfoBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String ssid;
        String psk;
        String displayName;
        String lastSyncTime;
        String lastSyncError;
        ResultKt.throwOnFailure(result);
        List list = this.ads;
        Settings2 settings = this.settings;
        List list2 = this.campaigns;
        SyncStatus syncStatus = this.syncStatus;
        PlayerEventWifi playerEventWifi = this.wifi;
        Pair adUnitId = new Pair("Ad Unit ID", settings.id);
        SystemInfoViewModel systemInfoViewModel = this.viewModel;
        Pair appVersion = new Pair("App Version", systemInfoViewModel.appRepository.appVersion);
        // getAuth is called once, and its result supplies both tokens.
        PlayerAuth auth = systemInfoViewModel.playerRepository.getAuth();
        Pair authToken = new Pair("Auth Token", auth.authToken);
        List deviceEntries = CollectionsKt.listOf(new Pair[]{adUnitId, appVersion, authToken, new Pair("Device Token", auth.deviceToken)});
        // Without Wi-Fi info, both SSID and PSK read "..."; with Wi-Fi info but a null field, that
        // field reads as an empty string.
        if (playerEventWifi == null) {
            ssid = "...";
        } else {
            ssid = playerEventWifi.ssid;
            if (ssid == null) {
                ssid = "";
            }
        }
        Pair ssidEntry = new Pair("SSID", ssid);
        if (playerEventWifi == null) {
            psk = "...";
        } else {
            psk = playerEventWifi.password != null ? playerEventWifi.password : "";
        }
        List groups = CollectionsKt.listOf(new List[]{deviceEntries, CollectionsKt.listOf(new Pair[]{ssidEntry, new Pair("PSK", psk)})});
        Iterable<PlayerCampaign> iterable = list2;
        ArrayList adCampaigns = new ArrayList();
        for (PlayerCampaign playerCampaign : iterable) {
            // Only AD and CONTENT campaigns enter the two type counts, and a campaign of another
            // type appears only in Campaigns Count. For example, 2 AD, 1 CONTENT and 1 other give
            // 2, 1 and 4.
            if (playerCampaign.type == CreativeType.AD) {
                adCampaigns.add(playerCampaign);
            }
        }
        int size = adCampaigns.size();
        ArrayList contentCampaigns = new ArrayList();
        for (PlayerCampaign playerCampaign2 : iterable) {
            if (playerCampaign2.type == CreativeType.CONTENT) {
                contentCampaigns.add(playerCampaign2);
            }
        }
        int size2 = contentCampaigns.size();
        // The default locale drives the formatting, while the zone set below decides which clock
        // the sync time is shown in.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String timeZoneId = settings.timeZone;
        TimeZone timeZone = null;
        // TimeZone.getTimeZone returns GMT for an id it does not recognise. If the call throws,
        // timeZone stays null, the formatter keeps the default zone, and the Timezone row shows
        // "-".
        try {
            timeZone = TimeZone.getTimeZone(timeZoneId);
        } catch (Throwable unused) {
        }
        if (timeZone != null) {
            simpleDateFormat.setTimeZone(timeZone);
        }
        Date date = syncStatus.lastSyncTime;
        AppError appError = syncStatus.error;
        // The last group has ten rows. Online mode is "Yes" only when the sync error is null, and
        // a null date or a missing error reason shows "-". plus appends this group as a single
        // element, giving three groups in all.
        return CollectionsKt.plus(groups, CollectionsKt.listOf(CollectionsKt.listOf(new Pair[]{new Pair("Ads Count", String.valueOf(list.size())), new Pair("Campaign Ads Count", String.valueOf(size)), new Pair("Campaign Content Count", String.valueOf(size2)), new Pair("Campaigns Count", String.valueOf(list2.size())), new Pair("Settings TZ", timeZoneId), new Pair("Timezone", (timeZone == null || (displayName = timeZone.getDisplayName(Locale.US)) == null) ? "-" : displayName), new Pair("Online mode", appError == null ? "Yes" : "No"), new Pair("Last Sync Time ", (date == null || (lastSyncTime = simpleDateFormat.format(date)) == null) ? "-" : lastSyncTime), new Pair("Last Sync Error", (appError == null || (lastSyncError = appError.reason) == null) ? "-" : lastSyncError), new Pair("Last Sync Duration (ms) ", String.valueOf(syncStatus.lastSyncDuration))})));
    }
}
