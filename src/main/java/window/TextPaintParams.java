/*
 * Static helpers that create a PrecomputedText.Params builder from a TextPaint and call build,
 * discarding the built Params.
 */
package window;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextPaintParams {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
