// Stand-in for the XUI library's XSeekBar (not served here): a 0 to 100 seek bar that reports the
// values the user slides to.
package com.xuexiang.xui.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class XSeekBar extends AppCompatSeekBar {

    private OnSeekBarListener onSeekBarListener;

    public XSeekBar(Context context) {
        this(context, null);
    }

    public XSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && onSeekBarListener != null) {
                    onSeekBarListener.onValueChanged(XSeekBar.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Moves the thumb to the value, without reporting it. */
    public void setDefaultValue(int value) {
        setProgress(value);
    }

    public void setOnSeekBarListener(OnSeekBarListener listener) {
        this.onSeekBarListener = listener;
    }

    public interface OnSeekBarListener {
        void onValueChanged(XSeekBar seekBar, int value);
    }
}
