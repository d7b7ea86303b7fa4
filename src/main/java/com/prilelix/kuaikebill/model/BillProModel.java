/*
 * LitePal-backed record of one billing project, holding its name, an integer budget and a start
 * date kept as text; BillFragment loads every row and shows each one as a cell in its grid.
 */
package com.prilelix.kuaikebill.model;

import org.litepal.crud.LitePalSupport;

public class BillProModel extends LitePalSupport {

    private int id;
    private String proname;
    private int budget;
    private String startdate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public int getBudget() {
        return budget;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
