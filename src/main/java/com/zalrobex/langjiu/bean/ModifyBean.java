/*
 * Holds the user's phone number and a nested bank account object, with plain getters and setters.
 */
package com.zalrobex.langjiu.bean;

/**
 * The user's phone and bank account data.
 */
public class ModifyBean {
    private String phone;
    /**
     * Null when no account has been set, so reading bankName or any other account field needs a
     * null check first.
     */
    private UserBankAccoutBean userBankAccout;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UserBankAccoutBean getUserBankAccout() {
        return userBankAccout;
    }

    public void setUserBankAccout(UserBankAccoutBean userBankAccout) {
        this.userBankAccout = userBankAccout;
    }

    /**
     * Bank, account name and card number.
     */
    public static class UserBankAccoutBean {
        private String bankName;
        /**
         * The field name is spelled as declared, so getter and setter names follow it.
         */
        private String acountName;
        private String bankCardNo;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAcountName() {
            return acountName;
        }

        public void setAcountName(String acountName) {
            this.acountName = acountName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }
    }
}
