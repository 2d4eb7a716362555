/*
 * Holds two mutable string fields, a back image and a buttons value, which the constructor sets
 * together and the getters and setters read or replace.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_19.beans;

public class ImageBeens {

    String BackImage, Buttons;

    public ImageBeens(String backImage, String buttons) {
        BackImage = backImage;
        Buttons = buttons;
    }

    public String getBackImage() {
        return BackImage;
    }

    public void setBackImage(String backImage) {
        BackImage = backImage;
    }

    public String getButtons() {
        return Buttons;
    }

    public void setButtons(String buttons) {
        Buttons = buttons;
    }
}
