package com.loopeer.android.apps.debonus.model;

import com.ralmebex.model.BaseModel;

/**
 * The store-detail item the amount entry's binding accepts; it carries nothing of its own.
 */
public class StoreDetailItem extends BaseModel {
}
