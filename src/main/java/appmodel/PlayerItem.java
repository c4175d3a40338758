/*
 * Describes one playable creative with its ad, campaign, local file and last progress state, and
 * precomputes a string attribute map from them. isSameContent decides whether two items show the
 * same media by ids, file URL, checksum and campaign type, while equals demands that every
 * constructor field match. getElapsedTimeMilli reads a resume point from the tracker state, if
 * any. All fields are final, but the tracker state they point at is itself mutable.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

import app.types.CreativeType;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import java.util.Map;

import com.belvonor.openapi.model.PlayerAd;
import com.belvonor.openapi.model.PlayerCreative;
import com.belvonor.openapi.model.PlayerFile;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerItem {

    @NotNull
    public final PlayerCreative creative;
    public final int creativeIndex;

    @Nullable
    public final PlayerAd ad;

    @NotNull
    public final CreativeType campaignType;

    @Nullable
    public final String campaignId;

    @Nullable
    public final String localFilePath;

    @Nullable
    public final String manifestEntryPoint;

    @Nullable
    public final PlayerItemTrackerState lastProgressTrackerState;

    /**
     * The map is built once in the constructor from the other fields, and its string values do not
     * change afterwards.
     */
    @NotNull
    public final Map<String, String> attributes;

    public PlayerItem(@NotNull PlayerCreative playerCreative, int creativeIndex, @Nullable PlayerAd playerAd, @NotNull CreativeType campaignType, @Nullable String campaignId, @Nullable String localFilePath, @Nullable String manifestEntryPoint, @Nullable PlayerItemTrackerState playerItemTrackerState) {
        String adId;
        Intrinsics.checkNotNull(playerCreative, "creative");
        Intrinsics.checkNotNull(campaignType, "campaignType");

        this.creative = playerCreative;
        this.creativeIndex = creativeIndex;
        this.ad = playerAd;
        this.campaignType = campaignType;
        this.campaignId = campaignId;
        this.localFilePath = localFilePath;
        this.manifestEntryPoint = manifestEntryPoint;
        this.lastProgressTrackerState = playerItemTrackerState;

        // A null ad leaves adId null, which is stored as the text null in attributes.
        if (playerAd == null) {
            adId = null;
        } else {
            adId = playerAd.id;
        }

        PlayerFile file = playerCreative.file;
        // String.valueOf turns every null into the text null, so each of the seven keys is always
        // present with a non-null value.
        this.attributes = MapsKt.mapOf(
                new Pair("ad_id", String.valueOf(adId)),
                new Pair("creative_id", String.valueOf(playerCreative.id)),
                new Pair("creative_type", String.valueOf(playerCreative.type)),
                new Pair("campaign_id", String.valueOf(campaignId)),
                new Pair("campaign_type", String.valueOf(campaignType)),
                new Pair("local_file_path", String.valueOf(localFilePath)),
                new Pair("creative_url", String.valueOf(file == null ? null : file.url))
        );
    }

    /**
     * Only CreativeType.CONTENT counts; every other type returns false.
     */
    public final boolean isContentCampaign() {
        return this.campaignType == CreativeType.CONTENT;
    }

    /**
     * Returns the elapsed time only for an unfinished play that has advanced past 0; no state, a
     * completed state or an elapsed time of 0 yields null. For example, elapsedTimeMilli 4500 with
     * completed false gives 4500. The cast to int keeps only the low 32 bits of the long.
     */
    public final Integer getElapsedTimeMilli() {
        PlayerItemTrackerState playerItemTrackerState = this.lastProgressTrackerState;
        if (!(playerItemTrackerState == null || playerItemTrackerState.completed) && playerItemTrackerState.elapsedTimeMilli > 0) {
            return Integer.valueOf((int) playerItemTrackerState.elapsedTimeMilli);
        }
        return null;
    }

    /**
     * Ignores creativeIndex, localFilePath, manifestEntryPoint and tracker state, so two items
     * differing only in those still match. A null other always returns false: its fields are read
     * as null, and the final check compares them against this campaignType, which the constructor
     * made non-null.
     */
    public final boolean isSameContent(@Nullable PlayerItem other) {
        PlayerAd ad = this.ad;
        String id = ad == null ? null : ad.id;
        PlayerAd otherAd = other == null ? null : other.ad;
        if (Intrinsics.areEqual(id, otherAd == null ? null : otherAd.id) && Intrinsics.areEqual(this.creative.id, other == null ? null : other.creative.id)) {
            PlayerFile file = this.creative.file;
            PlayerFile otherFile = other == null ? null : other.creative.file;
            if (Intrinsics.areEqual(file == null ? null : file.url, otherFile == null ? null : otherFile.url)) {
                CreativeType campaignType = null;
                // Two null checksums count as a match, but differing checksums on the same URL do
                // not.
                if (Intrinsics.areEqual(file == null ? null : file.checksumCrc32, otherFile == null ? null : otherFile.checksumCrc32)) {
                    if (other != null) {
                        campaignType = other.campaignType;
                    }
                    if (this.campaignType == campaignType) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerItem)) {
            return false;
        }
        PlayerItem playerItem = (PlayerItem) other;
        // The derived attributes map is not compared, because it follows from the compared fields.
        if (!Intrinsics.areEqual(this.creative, playerItem.creative) || this.creativeIndex != playerItem.creativeIndex || !Intrinsics.areEqual(this.ad, playerItem.ad) || this.campaignType != playerItem.campaignType || !Intrinsics.areEqual(this.campaignId, playerItem.campaignId) || !Intrinsics.areEqual(this.localFilePath, playerItem.localFilePath) || !Intrinsics.areEqual(this.manifestEntryPoint, playerItem.manifestEntryPoint) || !Intrinsics.areEqual(this.lastProgressTrackerState, playerItem.lastProgressTrackerState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier chain as the other model classes, with 0 for each null
        // field, covering the same eight fields as equals.
        int hashCode = ((this.creative.hashCode() * 31) + this.creativeIndex) * 31;
        PlayerAd playerAd = this.ad;
        int hashCode2 = (this.campaignType.hashCode() + ((hashCode + (playerAd == null ? 0 : playerAd.hashCode())) * 31)) * 31;
        String campaignId = this.campaignId;
        int hashCode3 = (hashCode2 + (campaignId == null ? 0 : campaignId.hashCode())) * 31;
        String localFilePath = this.localFilePath;
        int hashCode4 = (hashCode3 + (localFilePath == null ? 0 : localFilePath.hashCode())) * 31;
        String manifestEntryPoint = this.manifestEntryPoint;
        int hashCode5 = (hashCode4 + (manifestEntryPoint == null ? 0 : manifestEntryPoint.hashCode())) * 31;
        PlayerItemTrackerState playerItemTrackerState = this.lastProgressTrackerState;
        return hashCode5 + (playerItemTrackerState != null ? playerItemTrackerState.hashCode() : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        return "PlayerItem(creative=" + this.creative + ", creativeIndex=" + this.creativeIndex + ", ad=" + this.ad + ", campaignType=" + this.campaignType + ", campaignId=" + this.campaignId + ", localFilePath=" + this.localFilePath + ", manifestEntryPoint=" + this.manifestEntryPoint + ", lastProgressTrackerState=" + this.lastProgressTrackerState + ")";
    }

    /** creativeIndex under the name PlayerManager reads it by. */
    public final int getImageDisplaySec() {
        return this.creativeIndex;
    }
}
