/*
 * Holds an immutable item list made by copying the given list with ImmutableItemList.copyOf.
 */
package meldelin;

import collect.ImmutableItemList;
import collect.ItemListIterator;
import collect.RegularItemList;

import java.util.List;

import util.AppUtil;

public final class ImmutableItemHolder {

    public static final int STABILITY;

    public final ImmutableItemList immutableItems;

    static {
        // Loading this class initializes ImmutableItemList, RegularItemList and AppUtil, and
        // builds one holder from RegularItemList.EMPTY whose reference is not kept.
        STABILITY = 0;
        ItemListIterator emptyIterator = ImmutableItemList.EMPTY_ITERATOR;
        new ImmutableItemHolder(RegularItemList.EMPTY);
        AppUtil.toMaxRadixString(0);
        AppUtil.toMaxRadixString(1);
    }

    public ImmutableItemHolder(List tracks) {
        immutableItems = ImmutableItemList.copyOf(tracks);
    }

}
