// Stand-in for material-dialogs (the app calls it under ProGuard names no served jar has): only the members this app calls.
package com.afollestad.materialdialogs;

/**
 * The dialog button that was clicked.
 */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
