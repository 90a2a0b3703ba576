package com.loopeer.android.apps.debonus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import com.loopeer.android.librarys.imagegroupview.utils.ImageUploadHandler;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUploadHelper;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUtils;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uploads local images one after another with the Qiniu SDK, on a background thread that runs its
 * own Looper.
 */
public class ImageUploader {

    private Thread uploadThread;
    private volatile Looper uploadLooper;
    private ImageUploadHandler uploadHandler;
    /**
     * Held weakly so a pending upload does not keep the context alive. Once it is gone, getBitmap
     * receives null.
     */
    private WeakReference<Context> contextRef;
    private ImageUploadHelper.OnImageUploadListener listener;
    private String token;

    public ImageUploader(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Interrupts the thread, ends its loop and releases the handler and listener.
     */
    public void cancel() {
        quitLooper();
        if (uploadThread != null) {
            uploadThread.interrupt();
            uploadThread = null;
        }
        if (uploadHandler != null) {
            uploadHandler = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Keys are upload keys and values are local file paths. The map is consumed: each completed
     * upload removes its entry, so pass a copy if the caller needs it afterwards.
     */
    public void upload(final HashMap<String, String> map, String token, ImageUploadHelper.OnImageUploadListener listener) {
        this.listener = listener;
        this.token = token;
        uploadHandler = new ImageUploadHandler(listener);
        uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread prepares a Looper before the first upload and then loops, so it stays
                // alive after uploadNext returns, until the batch completes or is cancelled.
                Looper.prepare();
                uploadLooper = Looper.myLooper();
                uploadNext(map);
                Looper.loop();
            }
        });
        uploadThread.start();
    }

    // Uploads the first entry with a key and a path; each finished upload removes its key and calls this again
    private void uploadNext(HashMap<String, String> map) {
        if (map == null || map.isEmpty()) {
            complete();
        } else {
            uploadHandler.notifyUploading();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Entries with a null key or path are skipped and never removed.
                if (entry.getValue() != null && entry.getKey() != null) {
                    uploadImage(entry.getValue(), entry.getKey(), map);
                    return;
                }
            }
        }
    }

    private void uploadImage(String filePath, final String key, final HashMap<String, String> map) {
        // Scaled, then JPEG-compressed at quality 30. The bitmap is recycled once its bytes have
        // been copied.
        Bitmap bitmap = ImageUtils.scaleBitmap(ImageUtils.getBitmap(contextRef.get(), filePath));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        bitmap.recycle();
        byte[] array = baos.toByteArray();

        // With no token the whole batch is reported finished, and the remaining entries stay in
        // the map.
        if (TextUtils.isEmpty(token)) {
            complete();
            return;
        }

        // The upload host is a setting, debonus.upload.url (an upload service on this machine, say);
        // without it, Qiniu's North American zone. With it, the SDK's usage log stays off Qiniu too.
        String upHost = System.getProperty("debonus.upload.url");
        Config.isUpload = upHost == null;
        Zone zone = upHost == null ? Zone.zoneNa0 : new FixedZone(new ServiceAddress(upHost), new ServiceAddress(upHost));
        Configuration config = new Configuration.Builder().zone(zone).build();
        UploadManager uploadManager = new UploadManager(config);
        // The callback removes the key the SDK hands back and, unless the batch was cancelled,
        // starts the next upload, whether or not this one succeeded.
        uploadManager.put(array, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                map.remove(s);
                // A cancelled batch goes no further.
                if (uploadHandler != null) {
                    uploadNext(map);
                }
            }
        }, null);
    }

    private void complete() {
        quitLooper();
        uploadHandler.notifyFinished();
    }

    private void quitLooper() {
        if (uploadLooper != null) {
            uploadLooper.quit();
        }
    }
}
