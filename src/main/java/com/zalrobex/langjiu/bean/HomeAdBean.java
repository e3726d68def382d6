package com.zalrobex.langjiu.bean;

/**
 * A home banner: image URL and the link it opens.
 */
public class HomeAdBean {
    private String imgUrl;
    private String href;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
