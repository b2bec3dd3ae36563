/*
 * Binds the teacher_activity_select_quiz_content layout, a ConstraintLayout root with a divider
 * View, a TabLayout and a BadViewPager, to typed fields. Both inflate overloads end in bind, which
 * finds the three children by id in order and passes them to the private constructor. An absent id
 * makes bind throw NullPointerException with that id's resource name.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;

public final class TeacherActivitySelectQuizContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View splitLine;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Declared as BadViewPager, so the view with id view_pager must be that class or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final BadViewPager viewPager;

    private TeacherActivitySelectQuizContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View splitLine, @NonNull TabLayout tabLayout,
            @NonNull BadViewPager viewPager) {
        this.rootView = rootView;
        this.splitLine = splitLine;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherActivitySelectQuizContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherActivitySelectQuizContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that bind receives the inflated root; when attachToParent is true, the
        // root is added to parent right after, and parent must then be non-null.
        View root = inflater.inflate(R.layout.teacher_activity_select_quiz_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherActivitySelectQuizContentBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, reports the id that was not found.
        int id;
        // Order is split_line, tab_layout, view_pager; the first absent id stops the block and is
        // the one named.
        missingId: {
            id = R.id.split_line;
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            BadViewPager viewPager = (BadViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups succeed; any other
            // root class throws ClassCastException.
            return new TeacherActivitySelectQuizContentBinding((ConstraintLayout) rootView, splitLine,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
