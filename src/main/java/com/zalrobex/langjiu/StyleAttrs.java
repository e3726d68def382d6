package com.zalrobex.langjiu;

/**
 * Styleable attribute arrays read by the project's custom views.
 */
public final class StyleAttrs {

    private StyleAttrs() {
    }

    public static final class Styleables {

        private Styleables() {
        }

        /**
         * The 16 attributes declared in res/values/attrs_custum_bg.xml, in the index order that
         * CustumBgTextView and CustumBgLayout read them.
         */
        public static final int[] CustumBgTextView = R.styleable.CustumBgTextView;
    }
}
