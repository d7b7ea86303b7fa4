/*
 * LitePal-backed record of the billing details an invoice needs: a name, tax number, address,
 * phone, bank and bank account number, all kept as text. The integer id is the row key;
 * InvoiceInfoFragment loads every row and uses this id to open the detail screen for the tapped
 * invoice.
 */
package com.prilelix.kuaikebill.model;

import org.litepal.crud.LitePalSupport;

public class InvoiceModel extends LitePalSupport {

    /**
     * Row key; InvoiceInfoFragment turns it into the string extra "invoiceid", and the stub table
     * makes it an autoincrement primary key.
     */
    private int id;
    private String name;
    private String taxnum;
    private String addr;
    private String phone;
    private String bank;
    private String banknum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxnum() {
        return taxnum;
    }

    public void setTaxnum(String taxnum) {
        this.taxnum = taxnum;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBanknum() {
        return banknum;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }
}
