/*
 * DrawableProvider that always reports itself available and returns the platform's default button
 * drawable for every mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DefaultDrawableProvider implements DrawableProvider {
    private Context context;
    private DefaultDrawableProvider(Context ctx) {
        context = ctx;
    }

    /**
     * The byte argument is ignored; it only selects this public constructor over the private one.
     */
    public DefaultDrawableProvider(Context ctx, byte unused) {
        this(ctx);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final Drawable getDrawable(int mode) {
        switch (mode) {
        // default sits before case 0, so every mode reaches the same return.
        default:
        case 0:
            return context.getResources().getDrawable(android.R.drawable.btn_default);
        }
    }
}
