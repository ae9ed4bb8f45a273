/*
 * One-shot layout listener for the station info dialog: on the first global layout it unregisters
 * itself, then hides the photo image if the dialog reports its content is shorter than the scroll
 * area.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lorberex.q8.StationInfoDialog;

public final class InfoDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StationInfoDialog dialog;

    public InfoDialogLayoutListener(StationInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        StationInfoDialog.getDialogView(this.dialog).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (StationInfoDialog.isContentShorterThanScroll(this.dialog)) {
            StationInfoDialog.getPhotoImage(this.dialog).setVisibility(View.INVISIBLE);
        }

    }
}
