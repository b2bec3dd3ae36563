package com.weldarix.qianfengapp.activity.JetPack;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel stores kept by key outside any one screen, so screens that ask for the same key share
 * the same ViewModels. Each request counts as a user of the store; a store is cleared when its
 * last user gives it up, unless that user is only being recreated for a configuration change.
 */
public class StaticViewModelStore {
    private static final Map<String, ViewModelStore> STORES = new HashMap<>();
    private static final Map<String, Integer> USERS = new HashMap<>();

    private StaticViewModelStore() {
    }

    public static synchronized ViewModelProvider getViewModelProvider(String key, Application application) {
        ViewModelStore store = STORES.get(key);
        if (store == null) {
            store = new ViewModelStore();
            STORES.put(key, store);
        }
        USERS.put(key, USERS.containsKey(key) ? USERS.get(key) + 1 : 1);
        return new ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(application));
    }

    public static synchronized void giveUpViewModelStore(String key, boolean isChangingConfigurations) {
        if (!USERS.containsKey(key)) {
            return;
        }
        int users = USERS.get(key) - 1;
        if (users > 0) {
            USERS.put(key, users);
            return;
        }
        USERS.remove(key);
        if (!isChangingConfigurations) {
            ViewModelStore store = STORES.remove(key);
            if (store != null) {
                store.clear();
            }
        }
    }

    /**
     * A screen that hands out ViewModels from a keyed static store.
     */
    public interface StaticViewModelStoreCaller {
        ViewModel getStaticViewModel(String key, Class cls);
    }
}
