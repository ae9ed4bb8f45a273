package unnamed;

/**
 * Told by WindowAttachListener when its view's window is attached or detached.
 */
interface WindowAttachTarget {
    void handleWindowAttached();

    void handleWindowDetached();
}
