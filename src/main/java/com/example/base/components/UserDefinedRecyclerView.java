package com.example.base.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The same full-height, non-scrolling list as {@link NonScrollRecyclerView}, under the name
 * that some layouts use.
 */
public class UserDefinedRecyclerView extends NonScrollRecyclerView {

    public UserDefinedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public UserDefinedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDefinedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
