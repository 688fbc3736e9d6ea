/*
 * Base for controllers that run their work on their own single-thread executor and reach storage
 * through the given DaoFactory.
 */
package com.lannorio.garmon.client.android.controller.core;

import com.lannorio.garmon.client.android.dao.DaoFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractController {

    private static Logger logger = LoggerFactory.getLogger(AbstractController.class);

    private ExecutorService executorService;
    private DaoFactory daoFactory;

    public AbstractController(DaoFactory daoFactory) {
        // One worker per controller instance: tasks a subclass submits run one at a time, in the
        // order submitted.
        executorService = Executors.newSingleThreadExecutor();
        this.daoFactory = daoFactory;
    }

    protected ExecutorService getExecutorService() {
        return executorService;
    }

    protected DaoFactory getDaoFactory() {
        return daoFactory;
    }
}
