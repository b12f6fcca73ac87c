/*
 * Holds one text string, set by the constructor and read through its getter.
 */
package com.example.gurugobind1.Model;

public class Textmodel {
    String textname;

    public Textmodel(String textname) {
        this.textname = textname;
    }

    public String getTextname() {
        return textname;
    }
}
