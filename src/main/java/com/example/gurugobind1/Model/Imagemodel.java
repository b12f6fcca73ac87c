/*
 * Holds one image path string that is set once and read through its getter.
 */
package com.example.gurugobind1.Model;

public class Imagemodel {
    String image;

    public Imagemodel(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
