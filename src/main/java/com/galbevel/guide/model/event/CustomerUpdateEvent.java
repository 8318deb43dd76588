/*
 * Event payload of edited customer values, all strings. Each field has a getter and a setter, so
 * the sender fills it field by field and receivers read the same values back.
 */
package com.galbevel.guide.model.event;

/**
 * Posted after a customer is edited, carrying the saved values.
 */
public class CustomerUpdateEvent {
    /**
     * Any field left unset stays null for the receiver.
     */
    private String name;
    private String height;
    private String weight;
    private String phone;
    /**
     * Passed through unchecked, like every other field.
     */
    private String sex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
