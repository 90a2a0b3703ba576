// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: one image of the viewer, written from its caller (StoreDetailActivity).
package com.loopeer.android.librarys.imagegroupview.model;

import java.io.Serializable;

/** An image on the device (localUrl, a file path) or on the network (url). */
public class SquareImage implements Serializable {

    public enum PhotoType {
        NETWORK
    }

    public String localUrl;
    public String url;
    public String urlKey;
    public PhotoType type;

    public SquareImage(String localUrl, String url, String urlKey, PhotoType type) {
        this.localUrl = localUrl;
        this.url = url;
        this.urlKey = urlKey;
        this.type = type;
    }
}
