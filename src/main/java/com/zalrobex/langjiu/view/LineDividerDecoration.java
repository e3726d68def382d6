package com.zalrobex.langjiu.view;

/**
 * A divider line of the given colour and height in pixels between rows; the same drawing as
 * SpaceItemDecoration.
 */
public class LineDividerDecoration extends SpaceItemDecoration {

    public LineDividerDecoration(int color, int height) {
        super(color, height);
    }
}
