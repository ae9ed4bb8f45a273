/*
 * Forwards window attach and detach events from a view tree observer to handleWindowAttached and
 * handleWindowDetached on its owner.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class WindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final WindowAttachTarget owner;

    WindowAttachListener(WindowAttachTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onWindowAttached() {
        this.owner.handleWindowAttached();
    }

    @Override
    public final void onWindowDetached() {
        this.owner.handleWindowDetached();
    }
}
