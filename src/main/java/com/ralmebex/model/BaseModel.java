/*
 * Common base for models that adds a public string id to whatever BaseEntity already holds.
 */
package com.ralmebex.model;

import com.ralmebex.base.BaseEntity;

public abstract class BaseModel extends BaseEntity {
    public String id;
}
