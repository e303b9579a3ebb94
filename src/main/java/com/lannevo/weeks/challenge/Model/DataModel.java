package com.lannevo.weeks.challenge.Model;

/**
 * One goal as DatabaseHelper reads it: its figures are kept as the text the queries return.
 */
public class DataModel {
    int id;
    String name, week, price, startdate, lastdate, remain_week, percentage, currency, done_goal, total_goal;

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

    public void setWeek(String week) {
        this.week = week;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getRemain_week() {
        return remain_week;
    }

    public void setRemain_week(String remain_week) {
        this.remain_week = remain_week;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDone_goal() {
        return done_goal;
    }

    public void setDone_goal(String done_goal) {
        this.done_goal = done_goal;
    }

    public String getTotal_goal() {
        return total_goal;
    }

    public void setTotal_goal(String total_goal) {
        this.total_goal = total_goal;
    }
}
