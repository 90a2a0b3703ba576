/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), a sign-in service that is not
 * served here: only the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

/**
 * errCode 0 means the user approved.
 */
public abstract class BaseResp {

    public int errCode;
}
