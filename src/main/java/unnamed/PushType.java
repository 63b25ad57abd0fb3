/*
 * A plain enum of two constants with no fields or methods.
 */
package unnamed;

/**
 * The "type" of a push message's "u" payload: SILENT messages only reach the app's receivers, the
 * others also show a notification while the app is in the background.
 */
public enum PushType {
    NORMAL,
    SILENT
}
