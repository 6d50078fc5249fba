/*
 * Reports which type is selected in a visible view.
 */
package com.brinovan.multiplex.ui;

public interface VisibleViewListener {
    String getSelectedType();
}
