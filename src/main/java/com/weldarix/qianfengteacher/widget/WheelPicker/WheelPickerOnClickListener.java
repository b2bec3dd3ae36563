package com.weldarix.qianfengteacher.widget.WheelPicker;

/**
 * tag is the dialog's fragment tag, and each callback runs before the dialog dismisses.
 */
public interface WheelPickerOnClickListener {
    /**
     *
     * @param tag ：传进来的什么它还什么
     * @param result ： 主要是指的时间件属性的值
     * @param position ： 坐标
     */
    public void onWheelPickerClickOK(String tag ,Object result,int position);
    public void onWheelPickerClickCancel(String tag);
}
