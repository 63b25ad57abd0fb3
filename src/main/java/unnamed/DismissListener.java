/*
 * Callbacks that keep a cancel separate from a plain dismissal.
 */
package unnamed;

public interface DismissListener {
    void onCancel();

    void onDismiss();
}
