/*
 * Cancel listener bound to a clustered map fragment; its onCancel body is empty, so a cancel
 * reaching it runs nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorberex.q8.MyClusteredMapFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final MyClusteredMapFragment fragment;

    public DialogCancelListener(MyClusteredMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
