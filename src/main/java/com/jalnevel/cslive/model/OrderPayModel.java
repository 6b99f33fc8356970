package com.jalnevel.cslive.model;

/**
 * An order to pay: its number, price, the server address told of the payment, and the title shown
 * by the payment app.
 */
public class OrderPayModel {
    private String order_num;
    private double price;
    private String notify_url;
    private String title;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
