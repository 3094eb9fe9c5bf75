// Stand-in for com.afollestad.materialdialogs.Theme (material-dialogs, support-library based): the dialog's theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
