// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: the listener of an image upload, written from its caller (utils/ImageUploader).
package com.loopeer.android.librarys.imagegroupview.utils;

public final class ImageUploadHelper {

    private ImageUploadHelper() {
    }

    /** Called on the main thread. */
    public interface OnImageUploadListener {
        /** An image of the batch starts uploading. */
        void onImageUploading();

        /** The batch is done. */
        void onImageUploadFinished();
    }
}
