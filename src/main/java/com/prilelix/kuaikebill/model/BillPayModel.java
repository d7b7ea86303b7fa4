/*
 * Stores one recorded expense as a LitePal row: its amount, the ids of the bill project and
 * spending category it belongs to, a display date string, and the same date again as separate
 * year, month and day strings.
 */
package com.prilelix.kuaikebill.model;

import org.litepal.crud.LitePalSupport;

public class BillPayModel extends LitePalSupport {

    private int id;
    private int billproid;
    private int payclassid;
    /**
     * Holds whole units only, since AddPayActivity fills it with Integer.parseInt of the typed
     * amount.
     */
    private int moneynum;
    private String paydate;
    private String years;
    /**
     * AddPayActivity writes the picker's zero-based month here, so a date shown as 09月 in paydate
     * is stored as "8".
     */
    private String month;
    private String day;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBillproid() {
        return billproid;
    }

    public void setBillproid(int billproid) {
        this.billproid = billproid;
    }

    public int getPayclassid() {
        return payclassid;
    }

    public void setPayclassid(int payclassid) {
        this.payclassid = payclassid;
    }

    public int getMoneynum() {
        return moneynum;
    }

    public void setMoneynum(int moneynum) {
        this.moneynum = moneynum;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
