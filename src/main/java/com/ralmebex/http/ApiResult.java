package com.ralmebex.http;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's response envelope: a code (0 is success), a message for the user, and the data.
 */
public class ApiResult<T> {

    public static final int CODE_SUCCESS = 0;

    @SerializedName("code")
    public int mCode;

    @SerializedName("msg")
    public String mMsg;

    @SerializedName("data")
    public T mData;

    public boolean isSuccessed() {
        return mCode == CODE_SUCCESS;
    }
}
