/*
 * Reports the window manager's default display as the only display. Lookups by id succeed only for
 * that display's id, and category queries return it only when no category is given.
 */
package android.support.v4.hardware.display;

import android.content.Context;
import android.support.v4.hardware.display.DisplayManagerCompat;
import android.view.Display;
import android.view.WindowManager;

public final class WindowDisplayManager extends DisplayManagerCompat
{

	private final WindowManager windowManager;

	public WindowDisplayManager(Context context) {
		this.windowManager = (WindowManager) context.getSystemService(
				Context.WINDOW_SERVICE);
	}

	@Override
	public final Display getDisplay(int displayId) {
		// The default display is fetched on every call, and any other id yields null; for example,
		// if the default display's id is 0, asking for id 1 returns null.
		Display display = this.windowManager.getDefaultDisplay();
		return display.getDisplayId() != displayId ? null : display;
	}

	@Override
	public final Display[] getDisplays() {
		return new Display[] { windowManager.getDefaultDisplay() };
	}

	@Override
	public final Display[] getDisplays(String category) {
		// A null category means all displays, and any named category gets an empty array.
		return category == null ? getDisplays() : new Display[0];
	}

}
