package com.afollestad.materialdialogs;

public class MaterialDialog {
}
