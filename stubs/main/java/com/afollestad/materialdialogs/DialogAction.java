// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs, built on the support library): the button a callback is for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
