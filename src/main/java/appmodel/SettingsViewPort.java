/*
 * Turns an optional viewport DTO into a complete viewport. Missing offset, orientation and
 * alignments are replaced with PlayerDefaults values, and negative offset sides are clamped to 0.
 * The normalized values are computed once in the constructor, while equals, hashCode and toString
 * use only the original DTO.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

import app.types.HorizontalAlignment;
import app.types.ScreenOrientation;
import app.types.VerticalAlignment;

import com.belvonor.openapi.model.PlayerSettingsViewPort;
import com.belvonor.openapi.model.PlayerSettingsViewPortOffset;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsViewPort {

    @Nullable
    public final PlayerSettingsViewPort dto;

    @NotNull
    public final PlayerSettingsViewPortOffset offset;

    @NotNull
    public final ScreenOrientation aspectRatio;

    @NotNull
    public final VerticalAlignment scale;

    @NotNull
    public final HorizontalAlignment alignment;

    /**
     * A null DTO is allowed and yields all default values.
     */
    public SettingsViewPort(PlayerSettingsViewPort playerSettingsViewPort) {
        this.dto = playerSettingsViewPort;

        PlayerSettingsViewPortOffset offset=(playerSettingsViewPort==null?null : playerSettingsViewPort.offset);
        // A missing offset object is replaced by the default before clamping, so the default is
        // clamped too.
        if(offset==null)
            offset = PlayerDefaults.DEFAULT_VIEWPORT_OFFSET;

        Intrinsics.checkNotNull(offset, "<this>");
        // negative offsets are clamped to 0
        Integer top = offset.top;

        // A null side stays null. For example, top -5 becomes 0 and top 12 stays 12.
        top = top==null ? null : Integer.valueOf(top < 0 ? 0 : top);
        Integer left = offset.left;
        left = left==null ? null : Integer.valueOf(left < 0 ? 0 : left);

        Integer bottom = offset.bottom;
        bottom = bottom==null ? null : Integer.valueOf(bottom < 0 ? 0 : bottom);

        Integer right = offset.right;

        right = right==null ? null : Integer.valueOf(right < 0 ? 0 : right);
        // The constructor takes top, bottom, left, right, unlike the order read above.
        this.offset = new PlayerSettingsViewPortOffset(top, bottom, left, right);

        ScreenOrientation orientation=(playerSettingsViewPort==null?null : playerSettingsViewPort.orientation);
        if(orientation==null)
            orientation = PlayerDefaults.DEFAULT_SCREEN_ORIENTATION;
        // aspectRatio holds the orientation value, scale holds the vertical alignment, and
        // alignment holds the horizontal one.
        this.aspectRatio = orientation;

        VerticalAlignment alignVertical=(playerSettingsViewPort==null?null : playerSettingsViewPort.alignVertical);
        if(alignVertical==null)
            alignVertical = PlayerDefaults.DEFAULT_VERTICAL_ALIGNMENT;
        this.scale = alignVertical;

        HorizontalAlignment alignHorizontal=(playerSettingsViewPort==null?null : playerSettingsViewPort.alignHorizontal);
        if(alignHorizontal==null)
            alignHorizontal = PlayerDefaults.DEFAULT_HORIZONTAL_ALIGNMENT;
        this.alignment = alignHorizontal;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Equality ignores the derived fields, so two viewports built from equal DTOs, or both
        // from null, are equal.
        if (!(other instanceof SettingsViewPort) || !Intrinsics.areEqual(this.dto, ((SettingsViewPort) other).dto)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        PlayerSettingsViewPort playerSettingsViewPort = this.dto;
        return (playerSettingsViewPort == null ? 0 : playerSettingsViewPort.hashCode());
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsViewPort(dto=");
        sb.append(dto);
        sb.append(")");
        return sb.toString();
    }
}
