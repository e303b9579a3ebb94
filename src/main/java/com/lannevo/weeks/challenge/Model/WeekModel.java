package com.lannevo.weeks.challenge.Model;

/**
 * One week of a goal: its number (id), date in epoch milliseconds as text, saving and status
 * (1 = deposited).
 */
public class WeekModel {
    int id, status, notification_ID;
    String name, date, price, currency;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNotification_ID(int notification_ID) {
        this.notification_ID = notification_ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
