/*
 * Lazily creates and caches one AbstractManager per TYPE behind a single shared factory, so
 * callers asking for the same TYPE get the same instance. getManager checks the map first and
 * builds a manager only on a miss. release calls release on each cached manager and empties the
 * map, after which getManager builds fresh ones.
 */
package com.example.administrator.kcjsedu.control;

import java.util.HashMap;
import java.util.Map;

public class ManagerFactory {
    private static ManagerFactory factory;

    public static ManagerFactory getInstance() {
        if (factory == null) {
            factory = new ManagerFactory();
        }
        return factory;
    }

    private ManagerFactory() {

    }

    public enum TYPE {
        TYPE_PERSON, TYPE_MESSAGE, TYPE_WORK, TYPE_DATUM, TYPE_STUDENT,
        TYPE_TASK,
    }

    private Map<TYPE, AbstractManager> managerMap = new HashMap<TYPE, AbstractManager>();

    public AbstractManager getManager(TYPE type) {
        AbstractManager manager = findManager(type);
        if (manager == null) {
            manager = createManager(type);
            // A null from createManager is never cached. Every current TYPE has a branch there, so
            // only a new constant without one would make getManager return null.
            if (manager != null) {
                managerMap.put(type, manager);
            }
        }

        return manager;
    }

    private AbstractManager findManager(TYPE type) {
        AbstractManager manager = null;
        manager = managerMap.get(type);
        return manager;
    }

    private AbstractManager createManager(TYPE type) {
        AbstractManager abstractManager = null;
        if (type == TYPE.TYPE_PERSON) {
            abstractManager = new PersonManager();
        } else if (type == TYPE.TYPE_DATUM) {
            abstractManager = new DatumManager();
        } else if (type == TYPE.TYPE_MESSAGE) {
            abstractManager = new MessageManager();
        } else if (type == TYPE.TYPE_TASK) {
            abstractManager = new TaskManager();
        } else if (type == TYPE.TYPE_WORK) {
            abstractManager = new WorkManager();
        } else if (type == TYPE.TYPE_STUDENT) {
            abstractManager = new StudentManager();
        }


        return abstractManager;
    }
    public void release() {
        for (TYPE key : managerMap.keySet()) {
            AbstractManager manager = managerMap.get(key);
            if (manager != null) {
                manager.release();

            }
        }
        // Clearing after the loop drops every released manager, including any null entries.
        managerMap.clear();
    }
}
