package com.example.base.annotationPackage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view id of a field, e.g. {@code @IdReflect("text_view") TextView textView;}.
 * {@link com.example.base.utils.ReflectIdAndView} fills the field with the view of that id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IdReflect {

    /**
     * The id's resource name, without "R.id.".
     */
    String value();
}
