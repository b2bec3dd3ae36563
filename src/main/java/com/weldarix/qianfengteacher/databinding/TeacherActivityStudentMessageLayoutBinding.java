/*
 * Binds the teacher_activity_student_message_layout layout, a RelativeLayout root holding a
 * RecyclerView and a RelativeLayout with an ImageView, to typed fields. Both inflate overloads end
 * in bind, which finds the three children by id and passes them to the private constructor. An
 * absent id makes bind throw NullPointerException naming that id.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityStudentMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView classListRecycler;

    @NonNull
    public final ImageView noMessageImageView;

    /**
     * Typed as RelativeLayout, so the view with id no_message_view must be one, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout noMessageView;

    private TeacherActivityStudentMessageLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView classListRecycler, @NonNull ImageView noMessageImageView,
            @NonNull RelativeLayout noMessageView) {
        this.rootView = rootView;
        this.classListRecycler = classListRecycler;
        this.noMessageImageView = noMessageImageView;
        this.noMessageView = noMessageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherActivityStudentMessageLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherActivityStudentMessageLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout root; when attachToParent is true,
        // addView below attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.teacher_activity_student_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherActivityStudentMessageLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, reports the id that was not found.
        int id;
        // Checked in the order class_list_recycler, no_message_image_view, no_message_view; when
        // several are absent, only the first is named.
        missingId: {
            id = R.id.class_list_recycler;
            RecyclerView classListRecycler = (RecyclerView) rootView.findViewById(id);
            if (classListRecycler == null) {
                break missingId;
            }

            id = R.id.no_message_image_view;
            ImageView noMessageImageView = (ImageView) rootView.findViewById(id);
            if (noMessageImageView == null) {
                break missingId;
            }

            id = R.id.no_message_view;
            RelativeLayout noMessageView = (RelativeLayout) rootView.findViewById(id);
            if (noMessageView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three lookups pass, so a different
            // root class throws ClassCastException here.
            return new TeacherActivityStudentMessageLayoutBinding((RelativeLayout) rootView,
                    classListRecycler, noMessageImageView, noMessageView);
        }
        // Turns the id into its full resource name so the exception message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
