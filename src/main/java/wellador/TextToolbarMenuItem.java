/*
 * Five toolbar menu entries whose id and order both equal the constructor argument, which also
 * matches each constant's ordinal.
 */
package wellador;

@SuppressWarnings("unused")
public enum TextToolbarMenuItem {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3),
    Autofill(4);

    public final int id;
    public final int order;

    TextToolbarMenuItem(int id) {
        this.id = id;
        order = id;
    }
}
