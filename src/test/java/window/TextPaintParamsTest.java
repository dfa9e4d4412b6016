/*
 * Checks that a PrecomputedText parameter builder made from a TextPaint keeps its text size.
 */
package window;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.text.PrecomputedText;
import android.text.TextPaint;

@RunWith(RobolectricTestRunner.class)
public class TextPaintParamsTest {
    @Test
    public void a3_builderFromPaintBuilds() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(21f);
        PrecomputedText.Params.Builder b = TextPaintParams.createParamsBuilder(paint);
        // buildParams is called on the builder before the builder's own build; the paint's 21f
        // size must still come through.
        TextPaintParams.buildParams(b);
        assertEquals(21f, b.build().getTextPaint().getTextSize(), 0f);
    }
}
