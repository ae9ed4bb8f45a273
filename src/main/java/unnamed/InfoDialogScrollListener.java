/*
 * Scroll listener that shows or hides the info dialog's photo and logo images by scroll position:
 * the photo hides at the bottom of the content and the logo hides at the very top.
 */
package unnamed;

import android.view.View;

import com.lorberex.q8.MyScrollView;
import com.lorberex.q8.StationInfoDialog;

public final class InfoDialogScrollListener implements MyScrollView.OnScrollChangeListener {
    final StationInfoDialog dialog;

    public InfoDialogScrollListener(StationInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onScrollChanged(MyScrollView scrollView) {
        // Scrolled to the bottom
        if (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
            // Example: a child ending at 1200 px in a 400 px high view scrolled to 800 gives 1200
            // - (400 + 800) = 0, so the photo hides; only an exact zero counts.
            StationInfoDialog.getPhotoImage(this.dialog).setVisibility(View.INVISIBLE);
        } else {
            StationInfoDialog.getPhotoImage(this.dialog).setVisibility(View.VISIBLE);
        }

        if (scrollView.getScrollY() == 0) {
            StationInfoDialog.getLogoImage(this.dialog).setVisibility(View.INVISIBLE);
        } else {
            StationInfoDialog.getLogoImage(this.dialog).setVisibility(View.VISIBLE);
        }

        // This check runs last so it overrides the bottom test: when the content is shorter than
        // the scroll area, the photo stays hidden at every position.
        if (StationInfoDialog.isContentShorterThanScroll(this.dialog)) {
            StationInfoDialog.getPhotoImage(this.dialog).setVisibility(View.INVISIBLE);
        }

    }
}
