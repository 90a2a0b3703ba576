// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: hands an upload thread's progress to the listener on the main thread, written
// from its caller (utils/ImageUploader).
package com.loopeer.android.librarys.imagegroupview.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ImageUploadHandler extends Handler {
    private static final int UPLOADING = 1;
    private static final int FINISHED = 2;

    private final ImageUploadHelper.OnImageUploadListener listener;

    public ImageUploadHandler(ImageUploadHelper.OnImageUploadListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    public void notifyUploading() {
        sendEmptyMessage(UPLOADING);
    }

    public void notifyFinished() {
        sendEmptyMessage(FINISHED);
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener == null) return;
        if (msg.what == UPLOADING) {
            listener.onImageUploading();
        } else if (msg.what == FINISHED) {
            listener.onImageUploadFinished();
        }
    }
}
