/*
 * Titled text document; Gson maps document_content to content and document_key to key.
 */
package com.loopeer.android.apps.debonus.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class Document extends BaseModel {

    public String title;

    @SerializedName("document_content")
    public String content;

    @SerializedName("document_key")
    public String key;

}
