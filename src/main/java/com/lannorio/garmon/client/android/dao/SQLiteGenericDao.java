/*
 * Declares the common operations for SQLite-backed DAOs of BaseEntity types: open and close,
 * create, update, delete, and lookups by id or all rows.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.core.BaseEntity;

import java.util.List;

public interface SQLiteGenericDao<E extends BaseEntity> {
    
    public void open();
    
    public void close();
    
    public abstract E create(E entity);
    
    public abstract E update(E entity);
    
    public abstract void delete(E entity);
    
    public abstract List<E> findAll();
    
    public abstract E findById(Long id);
}
