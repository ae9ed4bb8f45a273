/*
 * Drawer list click handler that passes the clicked row's position to MainActivity.selectItem; the
 * view and row id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorberex.q8.MainActivity;

public final class MainItemClickListener implements AdapterView.OnItemClickListener {
    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity.selectItem(activity, position);
    }

    final MainActivity activity;
}
