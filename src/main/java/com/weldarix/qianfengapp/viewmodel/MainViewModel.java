/*
 * Holds one non-negative integer counter as LiveData for observers.
 */
package com.weldarix.qianfengapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class MainViewModel extends AndroidViewModel {
    private MutableLiveData<Integer> number;

    public MainViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getNumber() {
        if (number == null) {
            number = new MutableLiveData<>();
            number.setValue(0);
        }
        return number;
    }

    /**
     * getNumber must run first, because it creates the LiveData. Negative results clamp to zero: 2
     * plus -5 sets -3 and then 0, and observers may see both values.
     */
    public void add(int num) {
        number.setValue(number.getValue() + num);
        if (number.getValue() < 0) {
            number.setValue(0);
        }
    }
}
