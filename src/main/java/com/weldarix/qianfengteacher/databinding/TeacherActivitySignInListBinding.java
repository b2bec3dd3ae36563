/*
 * Binds the teacher_activity_sign_in_list layout, a RelativeLayout root with a TextView, a
 * RecyclerView, two RelativeLayouts and an included layout, to typed fields. Both inflate
 * overloads end in bind, which looks up children by id in order. The not_record_layout child is
 * wrapped in its own TeacherLayoutNotRecordBinding, so this binding holds a nested binding rather
 * than a raw view. Any absent id makes bind throw NullPointerException naming it.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivitySignInListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView className;

    /**
     * A nested binding built by TeacherLayoutNotRecordBinding.bind on the view with id
     * not_record_layout, not the view itself.
     */
    @NonNull
    public final TeacherLayoutNotRecordBinding notRecordLayout;

    @NonNull
    public final RelativeLayout recordLayout;

    @NonNull
    public final RecyclerView signInRecycler;

    @NonNull
    public final RelativeLayout titleLayout;

    private TeacherActivitySignInListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView className, @NonNull TeacherLayoutNotRecordBinding notRecordLayout,
            @NonNull RelativeLayout recordLayout, @NonNull RecyclerView signInRecycler,
            @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.className = className;
        this.notRecordLayout = notRecordLayout;
        this.recordLayout = recordLayout;
        this.signInRecycler = signInRecycler;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherActivitySignInListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherActivitySignInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; with attachToParent true, addView attaches the root to
        // parent, which then must not be null.
        View root = inflater.inflate(R.layout.teacher_activity_sign_in_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherActivitySignInListBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, reports the id that was not found.
        int id;
        // Lookups go class_name, not_record_layout, record_layout, sign_in_recycler, title_layout,
        // and the first absent one is the one reported.
        missingId: {
            id = R.id.class_name;
            TextView className = (TextView) rootView.findViewById(id);
            if (className == null) {
                break missingId;
            }

            id = R.id.not_record_layout;
            // Left as a plain View because it is passed straight to the nested bind rather than
            // kept.
            View notRecordLayout = rootView.findViewById(id);
            if (notRecordLayout == null) {
                break missingId;
            }
            // The nested bind runs before record_layout is looked up; any exception it throws
            // leaves this method at once, so later ids here are never checked.
            TeacherLayoutNotRecordBinding binding_notRecordLayout = TeacherLayoutNotRecordBinding.bind(notRecordLayout);

            id = R.id.record_layout;
            RelativeLayout recordLayout = (RelativeLayout) rootView.findViewById(id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.sign_in_recycler;
            RecyclerView signInRecycler = (RecyclerView) rootView.findViewById(id);
            if (signInRecycler == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only after every lookup and the nested bind succeed; the root is cast to
            // RelativeLayout here, so any other root class throws ClassCastException.
            return new TeacherActivitySignInListBinding((RelativeLayout) rootView, className,
                    binding_notRecordLayout, recordLayout, signInRecycler, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
