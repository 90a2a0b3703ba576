/*
 * Search response holding a store list and a boxed distance that stays null when absent.
 */
package com.loopeer.android.apps.debonus.model;

import com.ralmebex.model.BaseModel;

import java.util.List;

public class StoreSearchResult extends BaseModel {

    public List<Store> store;

    public Double distance;

}
