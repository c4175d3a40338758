/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Kind 0 takes a saved Bundle
 * and builds a NavigationController from the context. It then loads the navigator state, back
 * stack, destination-to-id map, saved entry queues and deep-link flag from that bundle into the
 * controller. Any other kind maps a permission name to a string resource from the context. The
 * instance holds only the kind and context set at construction, and each restore call builds a new
 * controller.
 */
package app.nav;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;

import app.dns.BundleReader;
import app.dns.Throwables;
import collections.ArrayRing;
import functions.ValueCallback;
import input.InputUtils;
import lang.Checks;
import navigation.NavControllerState;
import support.threads.BackStackEntryState;
import support.threads.NavigationController;
import text.Strings;

public final class NavStateRestorer implements ValueCallback {
    /**
     * Selects the branch of invoke: 0 restores navigation state from a Bundle, and any other value
     * looks up a permission label from a String.
     */
    public final int kind;
    public final Context context;

    public NavStateRestorer(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                {
                    Bundle bundle = (Bundle) p0;
                    // A new controller is built on every call; with a null bundle it is returned
                    // with nothing restored and its deepLinkHandled left untouched.
                    NavigationController navController = InputUtils.createNavController(this.context);
                    if (bundle != null) {
                        // Runs before any value is read, so parcelables nested in the bundle are
                        // unmarshalled with the app's class loader.
                        bundle.setClassLoader(navController.context.getClassLoader());
                    }
                    NavControllerState state = navController.state;
                    Boolean deepLinkHandled = null;
                    if (bundle != null) {
                        // Each of these two fields becomes null when its key is absent from the
                        // bundle.
                        state.navigatorStateToRestore = bundle.containsKey("android-support-nav:controller:navigatorState")
                                ? BundleReader.getBundle("android-support-nav:controller:navigatorState", bundle) : null;
                        state.backStackToRestore = bundle.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) BundleReader.getBundleList("android-support-nav:controller:backStack", bundle)
                                .toArray(new Bundle[0]) : null;
                        LinkedHashMap backStackStates = state.backStackStates;
                        // Cleared first so the map holds only the queues restored from this
                        // bundle.
                        backStackStates.clear();
                        // Both keys must be present for the destination-to-id map to be filled;
                        // with only one of them, nothing is added.
                        if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (intArray == null) {
                                // A key that is present but maps to null aborts the whole restore
                                // with an exception instead of skipping the entry.
                                Throwables.keyOrValueNotFound("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            List stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (stringArrayList == null) {
                                Throwables.keyOrValueNotFound("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                            // The two lists are matched by position, so destIds [5, 7] with ids
                            // ["a", ""] map 5 to "a" and 7 to null; an id list shorter than the
                            // int array fails with IndexOutOfBoundsException.
                            int index = 0;
                            for (int destId : intArray) {
                                // An empty id marks a destination without a saved back stack.
                                state.backStackMap.put(destId,
                                        !Checks.areEqual(stringArrayList.get(index), "") ? (String) stringArrayList.get(index) : null);
                                index++;
                            }
                        }
                        // Lists the ids whose entry queues were saved; each queue sits under its
                        // own key, made of a prefix plus the id.
                        if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                            List stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stringArrayList2 == null) {
                                Throwables.keyOrValueNotFound("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                            for (String id : (List<String>) stringArrayList2) {
                                String key = "android-support-nav:controller:backStackStates:" + id;
                                // An id listed without its own key is skipped and gets no queue in
                                // backStackStates.
                                if (bundle.containsKey(key)) {
                                    List entries = BundleReader.getBundleList("android-support-nav:controller:backStackStates:" + id, bundle);
                                    int size = entries.size();
                                    ArrayRing deque = new ArrayRing(0);
                                    Object[] elementData;
                                    // The ring is sized to exactly the number of saved entries; a
                                    // count of zero reuses the shared empty array instead of
                                    // allocating.
                                    if (size == 0) {
                                        elementData = ArrayRing.EMPTY_ELEMENT_DATA;
                                    } else {
                                        if (size <= 0) {
                                            String message = Strings.concat("Illegal Capacity: ", size);
                                            throw new IllegalArgumentException(message);
                                        }
                                        elementData = new Object[size];
                                    }
                                    deque.elementData = elementData;
                                    // Entries keep their saved order, so the first bundle in the
                                    // list ends up at the head of the queue.
                                    for (Bundle entry : (List<Bundle>) entries) {
                                        deque.addLast(new BackStackEntryState(entry));
                                    }
                                    backStackStates.put(id, deque);
                                }
                            }
                        }
                    }
                    if (bundle != null) {
                        // Two reads with opposite defaults tell whether a boolean is stored. A
                        // stored true passes the first test, and a stored false is caught because
                        // the second read returns false. A missing key leaves the value null,
                        // which the next step turns into false.
                        boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        if (handled || !bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            deepLinkHandled = handled;
                        }
                        navController.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                    }
                    return navController;
                }
            default:
                {
                    // Every kind other than 0 treats the argument as a permission name; a null
                    // string fails on hashCode.
                    String str = (String) p0;
                    Context context2 = this.context;
                    // The hash code narrows the input to one candidate and equals confirms it, so
                    // a different string with the same hash still returns the empty string.
                    switch (str.hashCode()) {
                        case -2078357533:
                            return !str.equals("android.permission.WRITE_SETTINGS") ? "" : context2.getString(2131493008);
                        case -1561629405:
                            return !str.equals("android.permission.SYSTEM_ALERT_WINDOW") ? "" : context2.getString(2131493006);
                        case 1777263169:
                            return !str.equals("android.permission.REQUEST_INSTALL_PACKAGES") ? "" : context2.getString(2131493007);
                        // Permissions outside these three map to the empty string, not null.
                        default:
                            return "";
                    }
                }
        }
    }
}
