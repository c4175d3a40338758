/*
 * Holds a character buffer with start and end markers. Length is end minus start, so start 3 and
 * end 8 give 5, and both modes behave identically.
 */
package app.input;

public final class TextBuffer {
    public final int mode;
    public int size;
    public char[] buffer;
    public int start;
    public int end;

    public TextBuffer(int mode) {
        this.mode = mode;
    }

    // Distance between the start and end markers.
    public final int length() {
        switch (this.mode) {
            case 0:
                return this.end - this.start;
            default:
                return this.end - this.start;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "";
            default:
                return "";
        }
    }
}
