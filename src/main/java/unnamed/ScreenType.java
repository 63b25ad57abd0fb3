/*
 * Three constants that pick an action bar setup, in declaration order.
 */
package unnamed;

/**
 * The kind of screen a BaseActivity's action bar is set up for.
 */
public enum ScreenType {
    MAIN,
    ASSIGN,
    SETTINGS
}
