/*
 * Callback pair reporting a chosen search type as an int and a keyword search.
 */
package com.galbevel.guide.listener;

public interface SearchListener {

    void onSelectType(int type);

    void onSearch(String keyword);
}
