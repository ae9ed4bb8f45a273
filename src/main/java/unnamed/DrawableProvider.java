/*
 * Contract for getting a Drawable by an int key and checking availability.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    public Drawable getDrawable(int offset);
    public boolean isAvailable();
}
