/*
 * Builds a focusable popup from an inflated layout and places it around an anchor view. The
 * constructor inflates the layout, lets the subclass set up views and data through initViews and
 * initData, then wraps the content in a PopupWindow and applies configureWindow. showAt asks a
 * PopupGravity for a drop-down offset, adds the caller's offsets and shows the popup below the
 * anchor, so every placement is measured from the anchor's bottom-left corner.
 */
package com.zalrobex.langjiu.util.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup窗口的基类
 */
public abstract class BasePopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow popupWindow;


    public BasePopupWindow(Context context, int contentId, int width, int height) {
        this.context = context;

        // Inflated with no parent, so the layout root's own layout parameters are dropped and the
        // window size comes only from the width and height arguments.
        contentView = LayoutInflater.from(context).inflate(contentId, null, false);

        // initViews and initData run before popupWindow exists and before the subclass's own field
        // initializers have run, so overrides must not use popupWindow or rely on subclass fields.
        initViews();
        initData();

        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setOnDismissListener(() -> {
        });

        // Runs after the window is created; a subclass that overrides configureWindow should call
        // super to keep the outside-touch and touchable settings.
        configureWindow();
    }

    /**
     * 获取内容根视图
     *
     * @return 内容根视图
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 获取内置的PopupWindow窗口
     *
     * @return PopupWindow窗口
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 初始化窗口
     */
    protected void configureWindow() {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    /**
     * 以parent为锚点显示窗口
     *
     * @param parent  锚点视图
     * @param gravity 位置标志，参照 {@link PopupGravity}
     * @param offsetX x轴偏移
     * @param offsetY y轴偏移
     */
    public void showAt(View parent, BasePopupWindow.PopupGravity gravity, int offsetX, int offsetY) {
        // Example: with flags 256 | 8, an anchor 100 wide and a popup 60 by 40, the gravity offset
        // is (20, -40), so the popup is centred on the anchor with its bottom at the anchor's
        // bottom before offsetX and offsetY are added.
        int[] location = gravity.computeOffset(parent, popupWindow);

        popupWindow.showAsDropDown(parent, location[0] + offsetX, location[1] + offsetY);
    }

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 位置标志，可组合使用
     * 水平方向: 1, 4, 16, 64, 256
     * 垂直方向: 2, 8, 32, 128, 512
     */
    public static class PopupGravity {
        private int flags;

        public PopupGravity(int flags) {
            this.flags = flags;
        }

        public boolean hasFlag(int flag) {
            // True when any bit of flag is set in flags.
            return (flags & flag) > 0;
        }

        public int getHorizontalPosition() {
            // Walks 1, 4, 16, 64, 256 and returns the lowest horizontal bit present; with none set
            // it falls back to 1, which aligns the left edges.
            for (int i = 1; i <= 256; i = i << 2) {
                if (hasFlag(i)) {
                    return i;
                }
            }
            return 1;
        }

        public int getVerticalPosition() {
            // Walks 2, 8, 32, 128, 512 and returns the lowest vertical bit present; with none set
            // it falls back to 128, which places the popup just below the anchor.
            for (int i = 2; i <= 512; i = i << 2) {
                if (hasFlag(i)) {
                    return i;
                }
            }
            return 128;
        }

        /**
         * Computes the drop-down offset of the popup relative to the anchor.
         *
         * @param anchor The view on which you will anchor the window.
         * @param popup  The actual popup view
         */
        public int[] computeOffset(View anchor, PopupWindow popup) {
            int offsetX = 0;
            int offsetY = 0;

            int anchorWidth = anchor.getWidth();
            int anchorHeight = anchor.getHeight();

            int popupWidth = popup.getWidth();
            int popupHeight = popup.getHeight();
            // measure(0, 0) is an unspecified measure spec, so the content reports its natural
            // size; that size replaces a non-positive window width or height such as WRAP_CONTENT
            // or MATCH_PARENT.
            popup.getContentView().measure(0, 0);
            View contentView = popup.getContentView();
            if (popupWidth <= 0) {
                popupWidth = contentView.getMeasuredWidth();
            }
            if (popupHeight <= 0) {
                popupHeight = contentView.getMeasuredHeight();
            }


            int horizontalGravity = getHorizontalPosition();
            // Horizontal offsets from the anchor's left edge: 1 aligns left edges, 4 aligns right
            // edges, 16 puts the popup fully to the left, 64 fully to the right, and 256 centres
            // it, with integer division rounding toward zero.
            switch (horizontalGravity) {
                case 1:
                    offsetX = 0;
                    break;
                case 4:
                    offsetX = anchorWidth - popupWidth;
                    break;
                case 16:
                    offsetX = -popupWidth;
                    break;
                case 64:
                    offsetX = anchorWidth;
                    break;
                case 256:
                    offsetX = (anchorWidth - popupWidth) / 2;
                    break;
            }

            int verticalGravity = getVerticalPosition();
            // Vertical offsets from the anchor's bottom edge: 2 aligns top edges, 8 aligns bottom
            // edges, 32 puts the popup above the anchor, 128 below it, and 512 centres it, e.g.
            // anchor 50 and popup 30 give -40.
            switch (verticalGravity) {
                case 2:
                    offsetY = -anchorHeight;
                    break;
                case 8:
                    offsetY = -popupHeight;
                    break;
                case 32:
                    offsetY = -anchorHeight - popupHeight;
                    break;
                case 128:
                    offsetY = 0;
                    break;
                case 512:
                    offsetY = (-popupHeight - anchorHeight) / 2;
                    break;
            }
            return new int[]{offsetX, offsetY};
        }
    }

}
