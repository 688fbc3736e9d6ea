package com.lannorio.garmon.client.android.core;

import java.io.Serializable;

/**
 * An entity stored in SQLite: its id is the row's id, null until it is created.
 */
public abstract class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
