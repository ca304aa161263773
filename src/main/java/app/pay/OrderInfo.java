/*
 * Serializable pair of strings; PayManager stores the WeChat out-trade number in orders and the
 * product id in value when it saves a placed order.
 */
package app.pay;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    public String orders;
    public String value;

    public OrderInfo() {
    }

    public OrderInfo(String orders, String value) {
        this.orders = orders;
        this.value = value;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
