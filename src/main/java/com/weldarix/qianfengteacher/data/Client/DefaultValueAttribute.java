package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Default value for an item in a localized settings group
 */
public class DefaultValueAttribute extends Attribute {
    /**
     * Default value of the Attribute
     */
    @SerializedName("DefaultValue")
    private Object DefaultValue;

    /**
     * Declared as Object, so Gson picks the runtime type. For example, a JSON number 5 comes back
     * as the Double 5.0.
     */
    public Object getDefaultValue() {
        return DefaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        DefaultValue = defaultValue;
    }
}
