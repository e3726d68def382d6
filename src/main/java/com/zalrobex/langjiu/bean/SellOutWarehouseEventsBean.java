/*
 * Carries two int flags, an int linkType and a list of TransceiverTypeBean entries, each stored
 * and returned unchanged by plain accessors; the ints read 0 and the list null until set.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

public class SellOutWarehouseEventsBean {

    private int showKaiPiao;
    private int showHongBao;
    private List<TransceiverTypeBean> dataDictionaries;

    public int getShowKaiPiao() {
        return showKaiPiao;
    }

    public void setShowKaiPiao(int showKaiPiao) {
        this.showKaiPiao = showKaiPiao;
    }
    /**
     * An ordinary private field like the others, though it is declared between the accessors.
     */
    private int  linkType;
    public List<TransceiverTypeBean> getDataDictionaries() {
        return dataDictionaries;
    }

    public void setDataDictionaries(List<TransceiverTypeBean> dataDictionaries) {
        this.dataDictionaries = dataDictionaries;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
    public int getShowHongBao() {
        return showHongBao;
    }

    public void setShowHongBao(int showHongBao) {
        this.showHongBao = showHongBao;
    }
}
