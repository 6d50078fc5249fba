/*
 * Keeps one process-wide LayoutInflater in a static field; each setLayoutInflater call replaces
 * it.
 */
package app.ui;

import android.view.LayoutInflater;

public class LayoutInflaterHolder {

    private static LayoutInflater layoutInflater;

    public static void setLayoutInflater(LayoutInflater layoutInflater) {
        LayoutInflaterHolder.layoutInflater = layoutInflater;
    }
}
