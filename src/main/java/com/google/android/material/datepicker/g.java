package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * The name the code uses for the date picker's text watcher: a is the text field, c the date
 * format it parses with; a() runs once the field shows a format error.
 */
public abstract class g {
    public TextInputLayout a;
    public DateFormat c;

    public abstract void a();
}
