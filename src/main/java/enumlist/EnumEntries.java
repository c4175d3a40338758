/*
 * Read-only List type for an enum's constants, marked as mapped to Kotlin's List.
 */
package enumlist;

import java.util.List;

public interface EnumEntries extends List, kotlin.jvm.internal.markers.KMappedMarker {
}
