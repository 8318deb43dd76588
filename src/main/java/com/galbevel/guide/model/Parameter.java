/*
 * Immutable name/value pair, set once in the constructor. It is Serializable so that Goods can
 * carry its parameters when serialised.
 */
package com.galbevel.guide.model;

import java.io.Serializable;

/**
 * Goods parameter: one name/value row.
 */
public class Parameter implements Serializable {
    private String name;
    private String value;

    public Parameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
