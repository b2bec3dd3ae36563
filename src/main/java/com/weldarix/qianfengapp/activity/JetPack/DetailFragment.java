/*
 * Fragment whose whole view is the fragment_detail layout, with no further setup.
 */
package com.weldarix.qianfengapp.activity.JetPack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weldarix.qianfengapp.R;

/**
 * The fragment that DataActivity shows in its container.
 */
public class DetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }
}
