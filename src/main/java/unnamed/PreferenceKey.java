package unnamed;

/**
 * Keys of the flags kept in the "referralSource" preferences.
 */
public enum PreferenceKey {
    /** Set once the current push id has been handed to the install tracker. */
    PUSH_ID_LOGGED
}
