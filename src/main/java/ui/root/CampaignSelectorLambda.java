/*
 * Implements j4.e_2 as a two-argument function whose behaviour is chosen by kind, with payload
 * holding the one captured value that each branch casts to its own type. Kinds 0 to 2 pass payload
 * as a view model, dialog state or bitmap into a composable helper, along with the composer in
 * arg0. Kinds 3 and 4 search a CharSequence from a start index for delimiters held in payload and
 * return a pair of index and length, or null. Kind 5 asks a PlayerManager whether a file
 * normalizes to a non-null value, and every other kind picks the next PlayerItem for a campaign
 * type from CalculateNextPlayerItemOpts.
 */
package ui.root;

import app.ComposeHelpers;
import app.nav.CampaignItemLambda;
import app.nav.DialogNavState;

import campaign.CampaignHelpers;

import K.p_2;

import N3.w_2;

import V3.o_2;

import W3.n_2;
import W3.t_2;

import android.graphics.Bitmap;

import com.belvonor.openapi.model.PlayerCampaign;
import com.belvonor.openapi.model.PlayerCreative;
import com.belvonor.openapi.model.PlayerFile;

import data.PlaybackInfo;
import appmodel.PlayerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ordering.SortKeyFunction;

import app.manager.CalculateNextPlayerItemOpts;
import app.manager.CampaignItemPicker;
import app.manager.PlayHistory;
import app.manager.PlayHistoryItem;
import player.PlayerManager;

import app.player3.PlayerHelpers;

import app.types.CreativeType;
import app.types.DistributionMode;

public final class CampaignSelectorLambda implements j4.e_2 {
    /**
     * Selects the branch in i; values 0 to 5 have their own cases and any other value runs the
     * campaign selection in default.
     */
    public final int kind;
    /**
     * Captured object whose type depends on kind: RootViewModel, DialogNavState, Bitmap, char[],
     * List of String, PlayerManager or CalculateNextPlayerItemOpts.
     */
    public final Object payload;

    // the first argument is not used
    public CampaignSelectorLambda(int ignored, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) arg0;
                ((Integer) arg1).getClass();
                int x = K.b_2.x(1);
                ComposeHelpers.ViewModelScreen((RootViewModel) payload, composer, x);
                // Each of the three composable branches returns the same o_2.a value rather than
                // anything from the helper.
                return o_2.a;
            }
            case 1: {
                p_2 composer = (p_2) arg0;
                ((Integer) arg1).getClass();
                int x = K.b_2.x(1);
                PlayerHelpers.NavDialog((DialogNavState) payload, composer, x);
                return o_2.a;
            }
            case 2: {
                p_2 composer = (p_2) arg0;
                ((Integer) arg1).getClass();
                int x = K.b_2.x(1);
                PlayerHelpers.BitmapView((Bitmap) payload, composer, x);
                return o_2.a;
            }
            case 3: {
                // Delimiters here are single chars from the char[] payload, so a match always has
                // length 1.
                CharSequence sequence = (CharSequence) arg0;
                int startIndex = (Integer) arg1;
                k4.j_2.e(sequence, "$this$DelimitedRangesSequence");
                // x0 gets the sequence, the delimiter array, the start index and false; a negative
                // result is treated as no match.
                int charPos = s4.h_2.x0(sequence, (char[]) payload, startIndex, false);
                V3.h_2 range;
                if (charPos < 0) {
                    range = null;
                } else {
                    Integer position = charPos;
                    Integer length = 1;
                    // Pairs the found index with length 1; a match at index 7 gives the pair (7,
                    // 1).
                    range = new V3.h_2(position, length);
                }

                return range;
            }
            case 4: {
                // finds the first delimiter at or after the start index
                CharSequence sequence = (CharSequence) arg0;
                int startIndex = (Integer) arg1;
                k4.j_2.e(sequence, "$this$DelimitedRangesSequence");

                // payload must be a List of String; an empty list goes to the multi-delimiter
                // branch, which then finds nothing and returns null.
                List delimitersList = (List) payload;
                int listSize = delimitersList.size();
                V3.h_2 range = null;
                V3.h_2 match;
                search: {
                    // A single delimiter takes the direct search through s4.h_2.w0; since listSize
                    // is already 1 here, neither size check below can throw.
                    if (listSize == 1) {
                        int size = delimitersList.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }

                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }

                        String delimiter = (String) delimitersList.get(0);

                        // A negative index from w0 means the delimiter was not found from
                        // startIndex on.
                        int charPos = s4.h_2.w0(sequence, delimiter, startIndex, false, 4);
                        if (charPos >= 0) {
                            Integer position = charPos;
                            match = new V3.h_2(position, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0 before building the progression from
                        // startIndex to sequence.length() with step 1.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        p4.b_2 indices = new p4.d_2(startIndex, sequence.length(), 1);
                        boolean isString = sequence instanceof String;
                        // step and last come from the progression; the loops below move startIndex
                        // by step until it equals last.
                        int step = indices.m;
                        int last = indices.l;
                        // Strings and other CharSequences run the same scan with different region
                        // tests: s4.p_2.i0 for String and s4.h_2.C0 otherwise.
                        if (isString) {
                            if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                                while (true) {
                                    // At each position the delimiters are tried in list order and
                                    // the first one whose region test passes wins, even if a later
                                    // one also passes; with ["a", "ab"] both passing at index 1,
                                    // the result is (1, 1).
                                    Iterator it = delimitersList.iterator();
                                    Object obj;
                                    String str;
                                    String str2;
                                    do {
                                        if (!it.hasNext()) {
                                            obj = null;
                                            break;
                                        }
                                        obj = it.next();
                                        str = (String) obj;
                                        str2 = (String) sequence;
                                    } while (!s4.p_2.i0(0, startIndex, str.length(), str, str2, false));
                                    String delimiter = (String) obj;
                                    if (delimiter != null) {
                                        Integer position = startIndex;
                                        match = new V3.h_2(position, delimiter);
                                        // Leaves the labeled search block at once with match set,
                                        // skipping the null assignments after the loop.
                                        break search;
                                    }
                                    // Stops only after testing the position equal to last, so that
                                    // position is still checked.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                // Reached only when no position in the range matched.
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            while (true) {
                                Iterator it2 = delimitersList.iterator();
                                Object obj;
                                String str;
                                do {
                                    if (!it2.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it2.next();
                                    str = (String) obj;
                                } while (!s4.h_2.C0(str, 0, sequence, startIndex, str.length(), false));
                                String delimiter = (String) obj;
                                if (delimiter != null) {
                                    Integer position = startIndex;
                                    match = new V3.h_2(position, delimiter);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }

                // Converts (position, delimiter) into (position, delimiter length); a delimiter
                // "ab" found at 4 becomes (4, 2).
                if (match != null) {
                    Integer length = ((String) match.l).length();
                    range = new V3.h_2(match.k, length);
                }
                return range;
            }
            case 5: {
                // Returns Boolean true when normalizeFile, called with the file spec, 0 and arg1
                // as an int, gives a non-null value.
                PlayerFile fileSpec = (PlayerFile) arg0;
                int intValue = (Integer) arg1;
                k4.j_2.e(fileSpec, "fileSpec");
                return ((PlayerManager) payload).normalizeFile(fileSpec, 0, intValue) != null;
            }
            default: {
                // picks the next item to play for the given campaign type
                CreativeType campaignType = (CreativeType) arg0;
                boolean campaignIsPlayGain = (Boolean) arg1;
                k4.j_2.e(campaignType, "campaignType");
                CreativeType adType = CreativeType.AD;
                CalculateNextPlayerItemOpts opts = (CalculateNextPlayerItemOpts) payload;
                // Ad campaigns that are not play-gain are considered only when opts.includeAds is
                // set, otherwise the method returns null at once; any other type, or a play-gain
                // ad request, always goes on.
                if (campaignType != adType || campaignIsPlayGain || opts.includeAds) {
                    ArrayList filtered = new ArrayList<>();
                    Iterator it = opts.campaigns.iterator();
                    while (it.hasNext()) {
                        Object element = it.next();
                        PlayerCampaign campaign = (PlayerCampaign) element;
                        // Keeps campaigns of the requested type whose playGain, tested against
                        // Boolean.TRUE, agrees with campaignIsPlayGain and which have at least one
                        // creative.
                        if (campaign.type == campaignType) {
                            Boolean trueValue = Boolean.TRUE;
                            if (k4.j_2.a(campaign.playGain, trueValue) == campaignIsPlayGain && !CampaignHelpers.creatives(campaign).isEmpty()) {
                                filtered.add(element);
                            }
                        }
                    }
                    ArrayList filterCampaigns = new ArrayList<>();
                    Iterator it2 = filtered.iterator();
                    while (it2.hasNext()) {
                        Object element = it2.next();
                        // A second pass keeps only campaigns that CampaignHelpers.isEligible
                        // accepts for the date, time and elapsed value in opts, with 0 as the last
                        // argument.
                        if (CampaignHelpers.isEligible((PlayerCampaign) element, opts.date, opts.time, opts.elapsed, 0)) {
                            filterCampaigns.add(element);
                        }
                    }

                    // list keeps t_2.k unless an item is chosen; at the end it is returned only
                    // when non-empty, otherwise the method returns null.
                    List list = t_2.k;
                    chosen: {
                        if (!filterCampaigns.isEmpty()) {
                            // Only non-play-gain ads are picked at random; every other request
                            // takes the sorted, non-random path in the last fallback.
                            final boolean random = campaignType == CreativeType.AD && !campaignIsPlayGain;
                            // itemLambda maps a campaign and a creative index to a PlayerItem or
                            // null and is shared by the resume step, the history step and the
                            // picker.
                            CampaignItemLambda itemLambda = new CampaignItemLambda(9, campaignType, opts);
                            CampaignItemPicker picker = new CampaignItemPicker(opts, random, itemLambda);
                            CreativeType contentType = CreativeType.CONTENT;
                            PlayHistory history = opts.history;
                            String campaignId = history.campaignId;
                            String contentCampaignId = history.contentCampaignId;
                            if (campaignType == contentType) {
                                PlaybackInfo playback = history.playback;
                                // Resuming is tried only when there is no playback record or the
                                // last one was neither completed nor skipped.
                                if ((playback == null || !playback.completed) && (playback == null || !playback.skipped)) {
                                    // continue the content campaign that was playing last
                                    Iterator it3 = filterCampaigns.iterator();
                                    Object obj;
                                    do {
                                        if (!it3.hasNext()) {
                                            obj = null;
                                            break;
                                        }
                                        obj = it3.next();
                                    } while (!k4.j_2.a(((PlayerCampaign) obj).id, contentCampaignId));
                                    PlayerCampaign current = (PlayerCampaign) obj;
                                    if (current != null) {
                                        // The creative is first taken by n_2.r0 with index -1;
                                        // when that gives null or a creative whose id differs from
                                        // history.creativeId, the creatives are searched for
                                        // creativeId and index becomes its position, or -1 if it
                                        // is absent.
                                        PlayerCreative creative = (PlayerCreative) n_2.r0(-1, CampaignHelpers.creatives(current));
                                        String creativeId = history.creativeId;
                                        int index;
                                        if (creative == null || !k4.j_2.a(creative.id, creativeId)) {
                                            Iterator it4 = CampaignHelpers.creatives(current).iterator();
                                            index = 0;
                                            while (true) {
                                                if (it4.hasNext()) {
                                                    if (!k4.j_2.a(((PlayerCreative) it4.next()).id, creativeId)) {
                                                        index++;
                                                        continue;
                                                    }
                                                } else {
                                                    index = -1;
                                                }
                                                creative = (PlayerCreative) n_2.r0(index, CampaignHelpers.creatives(current));
                                                break;
                                            }
                                        } else {
                                            // When the creative from r0 already matches
                                            // creativeId, index stays -1 and that value is passed
                                            // to itemLambda.
                                            index = -1;
                                        }
                                        boolean reachedEnd;
                                        // The end check runs only when elapsed is non-zero and the
                                        // content campaign is also history.campaignId; otherwise
                                        // time never blocks resuming.
                                        if (opts.elapsed != 0 && k4.j_2.a(current.id, campaignId)) {
                                            // For example interval 10, elapsed 5 and playback
                                            // position 20 give 10 * 1.75 + 5 + 20 = 42.5, which
                                            // reaches a duration of 40 and stops the resume, but
                                            // not a duration of 60.
                                            double played = opts.interval * 1.75 + opts.elapsed + (playback != null ? playback.position : 0L);
                                            Integer duration;
                                            int durationValue;
                                            if (creative != null && (duration = creative.duration) != null) {
                                                durationValue = duration;
                                            } else {
                                                // A missing creative or duration counts as 0, so any
                                                // non-negative played value then counts as reaching
                                                // the end.
                                                durationValue = 0;
                                            }
                                            reachedEnd = played >= durationValue;
                                        } else {
                                            reachedEnd = false;
                                        }
                                        // Resume succeeds with a one-item list only when
                                        // itemLambda yields an item and the end has not been
                                        // reached; otherwise control falls through to the history
                                        // search.
                                        PlayerItem item = (PlayerItem) itemLambda.i(current, index);
                                        if (item != null && !reachedEnd) {
                                            list = w_2.P(item);
                                            break chosen;
                                        }
                                    }
                                }
                            }
                            // Looks for the campaign recorded as history.campaignId, but only if
                            // its distribution is ALL_AT_ONCE; a matching id with another
                            // distribution is passed over and the search goes on.
                            Iterator it5 = filterCampaigns.iterator();
                            Object obj;
                            while (true) {
                                if (!it5.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it5.next();
                                PlayerCampaign candidate = (PlayerCampaign) obj;
                                if (!k4.j_2.a(candidate.id, campaignId)) {
                                    continue;
                                }
                                if (candidate.distribution == DistributionMode.ALL_AT_ONCE) {
                                    break;
                                }
                            }
                            PlayerCampaign selected = (PlayerCampaign) obj;
                            // Content requests get a second try with contentCampaignId under the
                            // same ALL_AT_ONCE rule.
                            if (selected == null && campaignType == CreativeType.CONTENT) {
                                Iterator it6 = filterCampaigns.iterator();
                                Object contentObj;
                                while (true) {
                                    if (!it6.hasNext()) {
                                        contentObj = null;
                                        break;
                                    }
                                    contentObj = it6.next();
                                    PlayerCampaign candidate = (PlayerCampaign) contentObj;
                                    if (k4.j_2.a(candidate.id, contentCampaignId) && candidate.distribution == DistributionMode.ALL_AT_ONCE) {
                                        break;
                                    }
                                }
                                selected = (PlayerCampaign) contentObj;
                            }

                            fallback: {
                                if (selected != null) {
                                    String fileName = selected.id;
                                    // The campaign's history entry gives the last creativeIndex;
                                    // with no entry or a negative index, the creative is instead
                                    // looked up by the entry's creativeId, and with no entry the
                                    // ids are compared against null.
                                    PlayHistoryItem historyItem = (PlayHistoryItem) history.campaignItems.get(fileName);
                                    int lastIndex;
                                    if (historyItem != null) {
                                        lastIndex = historyItem.creativeIndex;
                                    } else {
                                        lastIndex = -1;
                                    }
                                    if (lastIndex < 0) {
                                        Iterator it7 = CampaignHelpers.creatives(selected).iterator();
                                        lastIndex = 0;
                                        while (true) {
                                            if (!it7.hasNext()) {
                                                lastIndex = -1;
                                                break;
                                            }
                                            if (k4.j_2.a(((PlayerCreative) it7.next()).id, historyItem != null ? historyItem.creativeId : null)) {
                                                break;
                                            }
                                            lastIndex++;
                                        }
                                    }

                                    PlayerItem item = (PlayerItem) itemLambda.i(selected,
                                            lastIndex >= 0 && lastIndex < CampaignHelpers.creatives(selected).size() - 1 ? lastIndex + 1 : -1);
                                    if (item != null) {
                                        list = w_2.P(item);
                                        // A non-null item ends selection; a null item or no
                                        // selected campaign drops through to the picker below.
                                        break fallback;
                                    }
                                }
                                PlayerItem item;
                                // Random picking first calls the picker with TRUE and, if that
                                // gives null, again with FALSE over the same campaigns.
                                if (random) {
                                    item = (PlayerItem) picker.i(filterCampaigns, Boolean.TRUE);
                                    if (item == null) {
                                        item = (PlayerItem) picker.i(filterCampaigns, Boolean.FALSE);
                                    }
                                } else {
                                    // The non-random path sorts the campaigns through n_2.F0 with
                                    // SortKeyFunction(2, opts) and calls the picker once with
                                    // FALSE.
                                    List sorted = n_2.F0(filterCampaigns, new SortKeyFunction(2, opts));
                                    item = (PlayerItem) picker.i(sorted, Boolean.FALSE);
                                }
                                if (item != null) {
                                    list = w_2.P(item);
                                }
                            }
                        }
                    }
                    if (!list.isEmpty()) {
                        return list;
                    }
                }
                // Reached when ads are excluded or no step produced an item.
                return null;
            }
        }
    }

    /**
     * Sets the same two fields as the three-argument form, without the leading value.
     */
    public CampaignSelectorLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
