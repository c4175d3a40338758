/*
 * Holds a rotation angle and four edge offsets and derives two flags from them in the constructor;
 * equals, hashCode and toString use only the five inputs, which stays consistent because the flags
 * follow from them.
 */
package ui.root;

public final class LayoutParams {
    public final boolean hasOffsets;
    /**
     * True when the angle lies in 45 to 135 or 225 to 315 degrees inclusive; 90 and 300 qualify,
     * 180 does not, and angles are not wrapped, so -90 or 450 give false.
     */
    public final boolean isQuarterTurn;
    public final Float rotateDeg;
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public LayoutParams(Float rotateDeg, int start, int top, int end, int bottom) {
        this.rotateDeg = rotateDeg;
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // A null rotation counts as 0 degrees, which falls in neither range.
        double angle = rotateDeg != null ? (double) rotateDeg.floatValue() : 0.0d;
        boolean inSecondRange = true;
        boolean inFirstRange = (45.0d <= angle) && (angle <= 135.0d);
        double degree = rotateDeg != null ? (double) rotateDeg.floatValue() : 0.0d;
        if (!((225.0d <= degree) && (degree <= 315.0d))) {
            inSecondRange = false;
        }
        this.isQuarterTurn = inFirstRange || inSecondRange;
        // Any non-null rotation counts as an offset, even 0 degrees, as does any non-zero edge
        // value.
        this.hasOffsets = (top != 0 || start != 0 || bottom != 0 || end != 0 || rotateDeg != null) ? true : false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutParams)) {
            return false;
        }
        LayoutParams layoutParams = (LayoutParams) other;
        return k4.j_2.a(this.rotateDeg, layoutParams.rotateDeg) && this.start == layoutParams.start &&
                this.top == layoutParams.top && this.end == layoutParams.end && this.bottom == layoutParams.bottom;
    }

    @Override
    public final int hashCode() {
        Float rotateDeg = this.rotateDeg;
        return ((((((((rotateDeg == null ? 0 : rotateDeg.hashCode()) * 31) + this.start) * 31) + this.top) * 31) +
                this.end) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "LayoutParams(rotateDeg=" + this.rotateDeg + ", start=" + this.start + ", top=" + this.top + ", end=" +
                this.end + ", bottom=" + this.bottom + ")";
    }
}
