package com.galbevel.guide.ui.activity.main;

import com.galbevel.guide.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void storeChoiceOpensTheCategoryHome() {
        MainActivity main = enterStore("guide01", "骑行生活馆(滨江店)");
        String shown = texts(main.findViewById(android.R.id.content));
        System.out.println(shown);
        assertTrue(shown, shown.contains("骑行生活馆(滨江店)"));
    }
}
