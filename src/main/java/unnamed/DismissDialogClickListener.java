/*
 * Click listener that dismisses the StationInfoDialog held in its field, not the DialogInterface
 * passed to onClick, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorberex.q8.StationInfoDialog;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final StationInfoDialog dialog;

    public DismissDialogClickListener(StationInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
