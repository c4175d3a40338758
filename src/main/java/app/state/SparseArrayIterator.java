/*
 * Walks the destinations in a holder's sparse array by position and returns each value as a
 * NavDestination, with removal supported. index starts at -1 and marks the last slot returned;
 * next moves it forward before reading. remove clears that destination's owner, marks its slot
 * DELETED and sets the array's garbage flag. It then moves index back one, so the next call reads
 * the same position again.
 */
package app.state;

import app.graph.DestinationHolder;

import app.nav.NavDestination;

import app.sparse.ContainerMarkers;
import app.sparse.IndexedArray;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.MappedMarker;

public final class SparseArrayIterator implements Iterator, MappedMarker {
    public final DestinationHolder source;
    public int index;
    public boolean canRemove;

    @java.lang.Override
    public final boolean hasNext() {
        var sparse = this.source.destinations;
        var canAccessNext = false;
        // Example: with 3 values and index 1, 1 + 1 < 3 holds. At index 2 there is no next.
        if (index + 1 < ((IndexedArray) sparse).size()) {
            canAccessNext = true;
        }
        return canAccessNext;
    }

    @java.lang.Override
    public final Object next() {
        if (!this.hasNext()) throw new NoSuchElementException();
        this.canRemove = true;
        return (NavDestination) ((IndexedArray) this.source.destinations).valueAt(++this.index);
    }

    @java.lang.Override
    public final void remove() {
        // Only one remove is allowed per next, because canRemove is cleared after each removal.
        if (!this.canRemove) throw new IllegalStateException("You must call next() before you can remove an element");
        var spa = (IndexedArray) this.source.destinations;
        ((NavDestination) spa.valueAt(this.index)).owner = null;
        var idx = this.index;
        var arr = spa.values;
        var curr = arr[idx];
        var del = ContainerMarkers.DELETED;
        // A slot already marked DELETED is left alone and the garbage flag is not touched.
        if (curr != del) {
            arr[idx] = del;
            spa.garbage = true;
        }
        --this.index;
        this.canRemove = false;
    }

    public SparseArrayIterator(DestinationHolder source) {
        this.source = source;
        this.index = -1;
    }
}
