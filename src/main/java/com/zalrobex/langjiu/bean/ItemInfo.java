/*
 * Describes one display entry as an icon resource id, an optional background resource id and a
 * name; the three constructors differ only in which of these they fill.
 */
package com.zalrobex.langjiu.bean;

public class ItemInfo {
    /**
     * iconResource：条目中所需要展示的图标
     * name：条目中所需要展示的名称
     */
    private int iconResource;
    /**
     * Stays 0 when the no-argument or the two-argument constructor is used, so 0 here means no
     * background was given.
     */
    private int backgroundResource;
    private String name;

    /**
     * Leaves both resource ids at 0 and name null until the setters run.
     */
    public ItemInfo() {
    }

    public ItemInfo(int iconResource, String name) {
        this.iconResource = iconResource;
        this.name = name;
    }

    public ItemInfo(int backgroundResource,int iconResource, String name) {
        this.backgroundResource = backgroundResource;
        this.iconResource = iconResource;
        this.name = name;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
