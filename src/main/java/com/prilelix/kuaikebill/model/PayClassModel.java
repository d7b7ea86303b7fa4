/*
 * LitePal-backed record of a pay class with two text names, cnname and enname, keyed by an integer
 * id that the generated table uses as its primary key.
 */
package com.prilelix.kuaikebill.model;

import org.litepal.crud.LitePalSupport;

public class PayClassModel extends LitePalSupport {

    private int id;
    private String cnname;
    private String enname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }
}
