package com.ralmebex.base;

import java.io.Serializable;

/**
 * Root of the models: serializable, so stores and orders travel as intent extras.
 */
public abstract class BaseEntity implements Serializable {
}
