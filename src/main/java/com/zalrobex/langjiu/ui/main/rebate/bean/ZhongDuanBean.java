package com.zalrobex.langjiu.ui.main.rebate.bean;

import java.util.List;

/**
 * A terminal or product in the pick list. zm is the pinyin initial it is grouped under,
 * array the group's members; ZD tells a terminal (true) from a product.
 */
public class ZhongDuanBean {
    private String id;
    private String code;
    private String name;
    private String zm;
    private List<ZhongDuanBean> array;
    private boolean ZD;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZm() {
        return zm;
    }

    public void setZm(String zm) {
        this.zm = zm;
    }

    public List<ZhongDuanBean> getArray() {
        return array;
    }

    public void setArray(List<ZhongDuanBean> array) {
        this.array = array;
    }

    public boolean isZD() {
        return ZD;
    }

    public void setZD(boolean ZD) {
        this.ZD = ZD;
    }
}
