/*
 * Holds a product's name, code, price and color as plain strings, with a getter and setter for
 * each.
 */
package com.renratia.doerappsoft.model;

public class ProductInfo {
    private String name;
    private String code;
    /**
     * Price is stored as text, so any arithmetic first needs the caller to parse it.
     */
    private String price;
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }


}
