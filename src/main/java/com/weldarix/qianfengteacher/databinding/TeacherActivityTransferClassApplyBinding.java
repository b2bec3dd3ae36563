/*
 * Binds the teacher_activity_transfer_class_apply layout, a RelativeLayout root with nested
 * layouts, two TextViews, an EditText and a Button, to typed fields. Both inflate overloads end in
 * bind, which resolves eight children by id in a fixed order and passes them with the root to the
 * private constructor. If an id is absent, bind throws NullPointerException naming the first one
 * missing. Each field is final and non-null once built.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityTransferClassApplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout applyContent;

    @NonNull
    public final LinearLayout applyLayout;

    @NonNull
    public final TextView applyPersonTv;

    @NonNull
    public final LinearLayout classLayout;

    @NonNull
    public final TextView classTv;

    /**
     * Typed as EditText, so the view with id postscript_edit must be an EditText or subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final EditText postscriptEdit;

    /**
     * Typed as Button; a view with id send_btn of another class makes the cast in bind fail.
     */
    @NonNull
    public final Button sendBtn;

    @NonNull
    public final RelativeLayout titleLayout;

    private TeacherActivityTransferClassApplyBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout applyContent, @NonNull LinearLayout applyLayout,
            @NonNull TextView applyPersonTv, @NonNull LinearLayout classLayout,
            @NonNull TextView classTv, @NonNull EditText postscriptEdit, @NonNull Button sendBtn,
            @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.applyContent = applyContent;
        this.applyLayout = applyLayout;
        this.applyPersonTv = applyPersonTv;
        this.classLayout = classLayout;
        this.classTv = classTv;
        this.postscriptEdit = postscriptEdit;
        this.sendBtn = sendBtn;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherActivityTransferClassApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherActivityTransferClassApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added with addView only when attachToParent is
        // true, and parent must then be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.teacher_activity_transfer_class_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherActivityTransferClassApplyBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, reports the id that was not found.
        int id;
        // Eight lookups run from apply_content to title_layout; id holds the one just tried, so
        // after a break it names the first view that was absent.
        missingId: {
            id = R.id.apply_content;
            RelativeLayout applyContent = (RelativeLayout) rootView.findViewById(id);
            if (applyContent == null) {
                break missingId;
            }

            id = R.id.apply_layout;
            LinearLayout applyLayout = (LinearLayout) rootView.findViewById(id);
            if (applyLayout == null) {
                break missingId;
            }

            id = R.id.apply_person_tv;
            TextView applyPersonTv = (TextView) rootView.findViewById(id);
            if (applyPersonTv == null) {
                break missingId;
            }

            id = R.id.class_layout;
            LinearLayout classLayout = (LinearLayout) rootView.findViewById(id);
            if (classLayout == null) {
                break missingId;
            }

            id = R.id.class_tv;
            TextView classTv = (TextView) rootView.findViewById(id);
            if (classTv == null) {
                break missingId;
            }

            id = R.id.postscript_edit;
            EditText postscriptEdit = (EditText) rootView.findViewById(id);
            if (postscriptEdit == null) {
                break missingId;
            }

            id = R.id.send_btn;
            // A view with id send_btn that is not a Button throws ClassCastException here rather
            // than taking the labeled break.
            Button sendBtn = (Button) rootView.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root is cast to RelativeLayout
            // here, so any other root class throws ClassCastException.
            return new TeacherActivityTransferClassApplyBinding((RelativeLayout) rootView, applyContent,
                    applyLayout, applyPersonTv, classLayout, classTv, postscriptEdit, sendBtn,
                    titleLayout);
        }
        // getResourceName gives the full package:type/entry name of the absent id; if these
        // resources do not know the id, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
