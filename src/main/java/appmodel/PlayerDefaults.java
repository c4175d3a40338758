/*
 * Holds shared default layout values: a viewport offset built from four zeros, sensor-driven
 * screen orientation, and centered horizontal and vertical alignment.
 */
package appmodel;

import app.types.HorizontalAlignment;
import app.types.ScreenOrientation;
import app.types.VerticalAlignment;
import com.belvonor.openapi.model.PlayerSettingsViewPortOffset;

public abstract class PlayerDefaults {

    /**
     * A single instance, returned to every reader of this field.
     */
    public static final PlayerSettingsViewPortOffset DEFAULT_VIEWPORT_OFFSET =
            new PlayerSettingsViewPortOffset(0, 0, 0, 0);

    public static final ScreenOrientation DEFAULT_SCREEN_ORIENTATION =
            ScreenOrientation.SENSOR;

    public static final HorizontalAlignment DEFAULT_HORIZONTAL_ALIGNMENT =
            HorizontalAlignment.CENTER;

    public static final VerticalAlignment DEFAULT_VERTICAL_ALIGNMENT =
            VerticalAlignment.CENTER;

}
