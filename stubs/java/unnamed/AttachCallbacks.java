/* Minimal type for the unidentified library fragment AttachStateListener (an UNCLEAR row): what it tells of a
 * view's attach and detach. */
package unnamed;

interface AttachCallbacks {
    void onAttached();

    void onDetached();
}
