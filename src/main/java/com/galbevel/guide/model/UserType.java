/*
 * Read-only holder of a user type string, filled by deserialisation.
 */
package com.galbevel.guide.model;

public class UserType {
    private String userType;// employee, storeManager

    public String getUserType() {
        return userType;
    }
}
