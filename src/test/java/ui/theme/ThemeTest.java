/*
 * Runs under a plain Application and composes only the theme sample into a bare ComponentActivity,
 * with native graphics so text is measured and drawn for real. The sample writes what it saw into
 * ThemeProbe during composition and layout. Each test shows it, idles the main looper until the
 * frame is done, then reads ThemeProbe. Config qualifiers change the screen size or turn on night
 * mode, and the expected scale values follow the screen's shorter side.
 */
package ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import java.io.FileOutputStream;
import java.io.IOException;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The theme composes and draws under Robolectric; the pinned resources resolve; the scale rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {

    private static ComponentActivity show() {
        return show(ThemeSample.sampleContent);
    }

    /**
     * A Kotlin composable lambda reaches Java as a Function2 of Composer and Integer. The null
     * parent means setContent uses no parent composition context.
     */
    private static ComponentActivity show(kotlin.jvm.functions.Function2<Composer, Integer, Unit> content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, content);
        // Idling runs the pending frame, so composition and layout are done and the probe fields
        // are set before anything reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pinnedResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // These checks use literal ids instead of R fields, so they fail if the ids the build
        // assigns to these strings change.
        assertEquals("Start", app.getString(0x7f0c0013));
        assertEquals("System information", app.getString(0x7f0c00a5));
        assertEquals("Modify system settings", app.getString(0x7f0c0090));
        // The format string must put its argument first, followed by a space.
        assertTrue(app.getString(0x7f0c0041, "Modify system settings").startsWith("Modify system settings "));
        // The R field and a lookup by name must reach the same string.
        assertEquals(app.getString(com.belvonor.R.string.login_error_generic), app.getString(app.getResources()
                .getIdentifier("login_error_generic", "string", "com.belvonor")));
        // Each drawable at these ids must load and report a positive intrinsic width.
        for (int id : new int[] {0x7f06000a, 0x7f06000b, 0x7f060012, 0x7f060014, 0x7f060019, 0x7f06001a}) {
            Drawable icon = app.getDrawable(id);
            assertNotNull(icon);
            assertTrue(icon.getIntrinsicWidth() > 0);
        }
        // The six ids in this range must each load as a font.
        for (int id = 0x7f070000; id <= 0x7f070005; id++) {
            Typeface font = app.getResources().getFont(id);
            assertNotNull(font);
        }
    }

    @Test
    public void themeComposesAndDrawsText() throws IOException {
        ComponentActivity activity = show();
        // The layout saw the pinned string, so the resource resolved inside composition.
        assertEquals("System information", ThemeProbe.laidOutText);
        // SDK 35 with dynamic colour (the default): the system's own primary colour.
        assertEquals(ColorKt.Color(activity.getColor(android.R.color.system_primary_light)), ThemeProbe.primary);
        // Robolectric's default screen is 320 x 470 dp: the shorter side is under 360.
        assertEquals(55f, ThemeProbe.scaledHere, 0.001f);
        // The text size follows the same rule: 32 sp times 55/100 gives 17.6 sp.
        assertEquals(32f * 0.55f, ThemeProbe.textSizeSp, 0.001f);

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so layout must have run first or the
        // size would be zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        // Sampling every second pixel each way does a quarter of the reads, and a few distinct
        // colours over the background are enough.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        // The text's glyphs, anti-aliased, give many colours over the background.
        assertTrue("colours drawn: " + colours.size(), colours.size() > 3);
        // The path is relative to the working directory, and the stream fails if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/theme-test.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    @Config(qualifiers = "night")
    public void darkModeFromUiModeTakesSystemDarkColours() {
        ComponentActivity activity = show();
        // The night qualifier makes the theme pick the dark dynamic scheme, so primary is the
        // system's dark primary.
        assertEquals(ColorKt.Color(activity.getColor(android.R.color.system_primary_dark)), ThemeProbe.primary);
    }

    @Test
    public void withoutDynamicColourTheStaticSchemes() {
        show(ThemeSample.staticDarkContent);
        // The static dark scheme's primary is this swatch. The second check pins its packed form:
        // the ARGB value shifted into the upper 32 bits, as Compose packs an sRGB Color.
        assertEquals(AccentColors.accentSwatch01, ThemeProbe.primary);
        assertEquals(0xffd0bcffL << 32, ThemeProbe.primary);
    }

    @Test
    public void scaleFollowsTheShorterSide() {
        show();
        // These are the expected scales for SIZES, in order. The sizes 600 x 1024 and 599 x 1000
        // straddle a step: shorter sides of 600 and 599 give 78 and 66. 320 x 470 gives 55, as the
        // default screen does.
        float[] expected = {100f, 100f, 78f, 78f, 66f, 66f, 55f};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("at " + ThemeProbe.SIZES[i], expected[i], ThemeProbe.scaled[i], 0.001f);
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h1280dp")
    public void scaleAt1280() {
        show();
        assertEquals(100f, ThemeProbe.scaledHere, 0.001f);
        // At 1280 the scale is 100, so the text keeps its full 32 sp.
        assertEquals(32f, ThemeProbe.textSizeSp, 0.001f);
    }

    @Test
    @Config(qualifiers = "w600dp-h1024dp")
    public void scaleAt600() {
        show();
        assertEquals(78f, ThemeProbe.scaledHere, 0.001f);
    }
}
