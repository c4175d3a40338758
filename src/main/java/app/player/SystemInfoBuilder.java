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
import model.Settings;
import sync.SyncStatus;

/**
 * Turns ads, settings, campaigns, sync status and Wi-Fi into labelled groups, in this order:
 * device identity, Wi-Fi, then counts and sync details.
 */
public final class SystemInfoBuilder extends b4.i_2 implements j4.i_2 {
    public PlayerEventWifi wifi;
    public SyncStatus syncStatus;
    public List campaigns;
    public Settings settings;
    public List ads;
    public final SystemInfoViewModel viewModel;

    public SystemInfoBuilder(SystemInfoViewModel systemInfoViewModel, Z3.c_2 continuation) {
        super(6, continuation);
        this.viewModel = systemInfoViewModel;
    }

    @Override
    public final Object invoke(Object adsValue, Object settingsValue, Object campaignsValue, Object syncStatusValue, Object wifiValue, Object continuation) {
        List ads = (List) adsValue;
        Settings settings = (Settings) settingsValue;
        List campaigns = (List) campaignsValue;
        SyncStatus syncStatus = (SyncStatus) syncStatusValue;
        PlayerEventWifi wifi = (PlayerEventWifi) wifiValue;
        // Each call gets its own instance, so the five inputs of separate calls do not mix.
        SystemInfoBuilder systemInfoBuilder = new SystemInfoBuilder(this.viewModel, (Z3.c_2) continuation);
        systemInfoBuilder.ads = ads;
        systemInfoBuilder.settings = settings;
        systemInfoBuilder.campaigns = campaigns;
        systemInfoBuilder.syncStatus = syncStatus;
        systemInfoBuilder.wifi = wifi;
        return systemInfoBuilder.q(V3.o_2.a);
    }

    @Override
    public final Object q(Object result) {
        String ssid;
        String psk;
        String displayName;
        String lastSyncTime;
        String lastSyncError;
        O3.a_2.R(result);
        List list = this.ads;
        Settings settings = this.settings;
        List list2 = this.campaigns;
        SyncStatus syncStatus = this.syncStatus;
        PlayerEventWifi playerEventWifi = this.wifi;
        V3.h_2 adUnitId = new V3.h_2("Ad Unit ID", settings.id);
        SystemInfoViewModel systemInfoViewModel = this.viewModel;
        V3.h_2 appVersion = new V3.h_2("App Version", systemInfoViewModel.appRepository.appVersion);
        PlayerAuth auth = systemInfoViewModel.playerRepository.auth;
        V3.h_2 authToken = new V3.h_2("Auth Token", auth.authToken);
        List deviceEntries = N3.w_2.Q(new V3.h_2[]{adUnitId, appVersion, authToken, new V3.h_2("Device Token", auth.deviceToken)});
        // A missing Wi-Fi object shows "...". An object whose field is null shows an empty string
        // instead.
        if (playerEventWifi == null) {
            ssid = "...";
        } else {
            ssid = playerEventWifi.ssid;
            if (ssid == null) {
                ssid = "";
            }
        }
        V3.h_2 ssidEntry = new V3.h_2("SSID", ssid);
        if (playerEventWifi == null) {
            psk = "...";
        } else {
            psk = playerEventWifi.password != null ? playerEventWifi.password : "";
        }
        List groups = N3.w_2.Q(new List[]{deviceEntries, N3.w_2.Q(new V3.h_2[]{ssidEntry, new V3.h_2("PSK", psk)})});
        // Only AD and CONTENT types get separate counts; other types appear only in Campaigns
        // Count. Example: 3 AD, 2 CONTENT and 1 of another type give 3, 2 and 6.
        Iterable<PlayerCampaign> iterable = list2;
        ArrayList adCampaigns = new ArrayList();
        for (PlayerCampaign playerCampaign : iterable) {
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
        // Dates are formatted in the device's default locale, while the time zone name below
        // always uses Locale.US.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String timeZoneId = settings.timeZone;
        TimeZone timeZone = null;
        // If the lookup throws, timeZone stays null, the formatter keeps the default zone and
        // Timezone shows "-". An unrecognised ID does not throw; TimeZone returns GMT for it.
        try {
            timeZone = TimeZone.getTimeZone(timeZoneId);
        } catch (Throwable unused) {
        }
        if (timeZone != null) {
            simpleDateFormat.setTimeZone(timeZone);
        }
        // Online mode is "Yes" exactly when the sync error is null. A null lastSyncTime or error
        // reason shows "-".
        Date date = syncStatus.lastSyncTime;
        AppError appError = syncStatus.error;
        return W3.n_2.A0(groups, N3.w_2.P(N3.w_2.Q(new V3.h_2[]{new V3.h_2("Ads Count", String.valueOf(list.size())), new V3.h_2("Campaign Ads Count", String.valueOf(size)), new V3.h_2("Campaign Content Count", String.valueOf(size2)), new V3.h_2("Campaigns Count", String.valueOf(list2.size())), new V3.h_2("Settings TZ", timeZoneId), new V3.h_2("Timezone", (timeZone == null || (displayName = timeZone.getDisplayName(Locale.US)) == null) ? "-" : displayName), new V3.h_2("Online mode", appError == null ? "Yes" : "No"), new V3.h_2("Last Sync Time ", (date == null || (lastSyncTime = simpleDateFormat.format(date)) == null) ? "-" : lastSyncTime), new V3.h_2("Last Sync Error", (appError == null || (lastSyncError = appError.reason) == null) ? "-" : lastSyncError), new V3.h_2("Last Sync Duration (ms) ", String.valueOf(syncStatus.lastSyncDuration))})));
    }
}
