/*
 * Read-only List view over an enum's constants, backed by the array passed in. Lookups rely on the
 * constant with ordinal i sitting at index i, so contains, indexOf and lastIndexOf each check one
 * slot instead of scanning.
 */
package enumlist;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import app.media.ErrorFormatter;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Must hold the constants in ordinal order, or the ordinal lookups below give wrong answers.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Null and non-enum values are never contained.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        // Entries are stored by ordinal, so a lookup at that index is enough.
        return ((Enum) ArraysKt.getOrNull(this.entries, entry.ordinal())) == entry;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int length = entries.length;
        if (index >= 0 && index < length) {
            return entries[index];
        }
        // Any index outside 0 to size - 1 throws IndexOutOfBoundsException.
        throw new IndexOutOfBoundsException(ErrorFormatter.indexMessage(index, length, "index: ", ", size: "));
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        // getOrNull returns null past the end, so an out-of-range ordinal fails the identity test;
        // for entries [A, B], a constant of another enum with ordinal 1 finds B, not itself, and
        // gives -1.
        if (((Enum) ArraysKt.getOrNull(this.entries, ordinal)) == entry) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        // Gives the same answer as indexOf, since each constant occupies exactly one slot.
        int ordinal = entry.ordinal();
        if (((Enum) ArraysKt.getOrNull(this.entries, ordinal)) == entry) {
            return ordinal;
        }
        return -1;
    }
}
