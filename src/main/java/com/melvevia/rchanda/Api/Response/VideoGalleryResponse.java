/*
 * Gallery reply whose Data list holds Banner items, each with one image address.
 */
package com.melvevia.rchanda.Api.Response;

import java.util.ArrayList;

public class VideoGalleryResponse extends BaseResponse {

    private ArrayList<Banner> Data;

    public ArrayList<Banner> getData() {
        return Data;
    }
}
