/*
 * Carries four money amounts as doubles and lets Android pass them between components through
 * Parcelable. writeToParcel and the protected Parcel constructor must use the same field order,
 * and CREATOR connects that constructor to the framework. The amounts are not checked against each
 * other, so available is never recomputed from totalMoney and usedMoney.
 */
package com.zalrobex.langjiu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NowMoneyBean implements Parcelable{
    /*
monthValue：固定额度
available:可用额度
totalMoney:总额度
usedMoney:已用额度
* */

    private double monthValue;
    private double available;
    private double totalMoney;
    private double usedMoney;

    public double getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(double monthValue) {
        this.monthValue = monthValue;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getUsedMoney() {
        return usedMoney;
    }

    public void setUsedMoney(double usedMoney) {
        this.usedMoney = usedMoney;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors or other special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order monthValue, available, totalMoney, usedMoney; since all four are
        // doubles, a mismatch with the read order would swap values silently rather than fail.
        dest.writeDouble(this.monthValue);
        dest.writeDouble(this.available);
        dest.writeDouble(this.totalMoney);
        dest.writeDouble(this.usedMoney);
    }

    public NowMoneyBean() {
    }

    protected NowMoneyBean(Parcel in) {
        this.monthValue = in.readDouble();
        this.available = in.readDouble();
        this.totalMoney = in.readDouble();
        this.usedMoney = in.readDouble();
    }

    public static final Parcelable.Creator<NowMoneyBean> CREATOR = new Parcelable.Creator<NowMoneyBean>() {
        @Override
        public NowMoneyBean createFromParcel(Parcel source) {
            return new NowMoneyBean(source);
        }

        @Override
        public NowMoneyBean[] newArray(int size) {
            return new NowMoneyBean[size];
        }
    };
}
