/*
 * A one-argument callback that works in one of two modes given by kind. Its five Object fields
 * change meaning with the mode. Mode 0 takes a permission name and finds the matching entry in a
 * d3.a_2 list. It then opens settings for a special permission, or handles a regular one through
 * the entry, sometimes marking it pending in two K.Z_2 states. Any other mode takes a G2.e_2 entry
 * and sets a flag on a k4.q_2. It then slices the entries list from a running start index up to
 * that entry and passes the slice, the entry's destination and a Bundle to a J2.i_2.
 */
package app.player;

import android.content.Context;
import android.os.Bundle;
import app.player3.PlayerHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PermissionOrEntryHandler implements j4.c_2 {
    public final int kind;
    public final Object permissions;
    public final Object entries;
    public final Serializable pendingPermission;
    public final Object pendingState;
    public final Object bundle;

    public PermissionOrEntryHandler(Object permissions, Object entries, Serializable pendingPermission, Object pendingState, Object bundle, int kind) {
        this.kind = kind;
        this.permissions = permissions;
        this.entries = entries;
        this.pendingPermission = pendingPermission;
        this.pendingState = pendingState;
        this.bundle = bundle;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 0:
                String str = (String) value;
                k4.j_2.e(str, "perm");
                // Searches for the entry whose name equals perm. If none matches, the loop falls
                // through to NoSuchElementException.
                Iterator it = ((List) ((d3.a_2) this.permissions).b()).iterator();
                while (it.hasNext()) {
                    d3.g_2 permissionEntry = (d3.g_2) it.next();
                    if (k4.j_2.a(permissionEntry.b(), str)) {
                        if (PlayerHelpers.isSpecialPermission(permissionEntry.b())) {
                            PlayerHelpers.openPermissionSettings((Context) this.entries, permissionEntry.b());
                        } else {
                            d3.j_2 status = permissionEntry.a();
                            // A status that is neither d3.i_2 nor d3.h_2 throws B0.e_2. A d3.i_2
                            // status goes straight to c().
                            if (!(status instanceof d3.i_2)) {
                                if (!(status instanceof d3.h_2)) {
                                    throw new B0.e_2();
                                }
                                // For a d3.h_2 status where N3.w_2.I returns false, the pending
                                // permission name and a TRUE flag are stored before c() runs.
                                if (!N3.w_2.I(permissionEntry.a())) {
                                    ((K.Z_2) this.pendingState).setValue((String) this.pendingPermission);
                                    ((K.Z_2) this.bundle).setValue(Boolean.TRUE);
                                }
                            }
                            permissionEntry.c();
                        }
                        return V3.o_2.a;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            default:
                G2.e_2 entry = (G2.e_2) value;
                k4.j_2.e(entry, "entry");
                ((k4.q_2) this.permissions).k = true;
                ArrayList arrayList = (ArrayList) this.entries;
                int indexOf = arrayList.indexOf(entry);
                List list;
                // A found entry takes the sublist from the last recorded end up to and including
                // itself, then moves the end past it. For example, start 0 and index 2 pass
                // elements 0 to 2 and store 3. If the index is below the stored start, subList
                // throws IllegalArgumentException. An absent entry passes W3.t_2.k and leaves the
                // index unchanged.
                if (indexOf != -1) {
                    k4.s_2 intRef = (k4.s_2) this.pendingPermission;
                    int start = intRef.k;
                    int end = indexOf + 1;
                    list = arrayList.subList(start, end);
                    intRef.k = end;
                } else {
                    list = W3.t_2.k;
                }
                G2.s_2 destination = entry.l;
                ((J2.i_2) this.pendingState).a(destination, (Bundle) this.bundle, entry, list);
                return V3.o_2.a;
        }
    }
}
