package com.zalrobex.langjiu.bean;

/**
 * Rebate tip payload: only its config block is read.
 */
public class BackMoneyTip {
    private Config config;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * remarkurl is a path appended to the OBS base URL as it is.
     */
    public static class Config {
        private String remarkurl;

        public String getRemarkurl() {
            return remarkurl;
        }

        public void setRemarkurl(String remarkurl) {
            this.remarkurl = remarkurl;
        }
    }
}
