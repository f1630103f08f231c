/*
 * Banner item holding one image address string that CustomPagerAdapter downloads.
 */
package com.melvevia.rchanda.Api.Response;

public class Banner {

    private String Image;

    public String getImage() {
        return Image;
    }
}
