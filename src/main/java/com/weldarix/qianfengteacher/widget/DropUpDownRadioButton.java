/*
 * A compound view that shows a text label beside an up arrow and a down arrow, tinting whichever
 * arrow matches the current orientation. Styled attributes are read once in the constructor, then
 * the layout is inflated and tinted. Every click first runs any caller's click listener, then
 * flips between Up and Down and notifies the checked-change listener. Calls to
 * setCheckedOrientation notify the listener only when the value actually changes.
 */
package com.weldarix.qianfengteacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DropUpDownRadioButton extends FrameLayout {

    private TextView mTextView;
    private ImageView mDownImageView;
    private ImageView mUpImageView;
    private float mTextSize;
    private int mTextColor=Color.BLACK;

    private int mUpImageRes;
    private int mDownImageRes;

    private int mCheckedImageBgTint= Color.parseColor("#0FB371");
    private View.OnClickListener mClickListener;
    /**
     * Starts as Down; initView then overwrites it from the check_orientation attribute.
     */
    private int mCheckedOrientation=Down;
    OnCheckedChangeListener mOnCheckedChangeWidgetListener;

    public DropUpDownRadioButton(Context context) {
        super(context);
        initView(null);
    }

    public DropUpDownRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }



    public DropUpDownRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.DropUpDownRadioButton);
        String text=typedArray.getString(R.styleable.DropUpDownRadioButton_text);
        mTextColor=typedArray.getColor(R.styleable.DropUpDownRadioButton_textColor,mTextColor);
        // Falls back to 50 pixels when no textSize is given, and is applied later in raw pixel
        // units.
        mTextSize=typedArray.getDimensionPixelSize(R.styleable.DropUpDownRadioButton_textSize,50);

        mCheckedImageBgTint=typedArray.getColor(R.styleable.DropUpDownRadioButton_checkedImageTint,mCheckedImageBgTint);
        mUpImageRes=typedArray.getResourceId(R.styleable.DropUpDownRadioButton_upImage,R.drawable.ic_arrow_drop_up);
        mDownImageRes=typedArray.getResourceId(R.styleable.DropUpDownRadioButton_downImage,R.drawable.ic_arrow_drop_down);
        // The default of 0 is neither Up nor Down, so a missing attribute lands on Down below;
        // only the value 1 selects Up.
        int orientation=typedArray.getInt(R.styleable.DropUpDownRadioButton_check_orientation,0);

        if(orientation!=Up)
            mCheckedOrientation=Down;
        else
            mCheckedOrientation=Up;


        // The attribute values are already copied into fields, so the array can be released before
        // inflation.
        typedArray.recycle();


        LayoutInflater layoutInflater= (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added to this FrameLayout, and the
        // lookups below search those children.
        View view=layoutInflater.inflate(R.layout.drop_up_down_radiobutton,this,true);
        mTextView = view.findViewById(R.id.tv_checkable_text);
        mTextView.setText(text);
        mTextView.setTextColor(mTextColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        mUpImageView= view.findViewById(R.id.iv_drop_up);
        mDownImageView=view.findViewById(R.id.iv_drop_down);

        // Tints the initial arrow without notifying the listener, which cannot have been set yet
        // during construction.
        refreshView(mCheckedOrientation);

        // installs the internal toggle handler even without an external listener
        setOnClickListener(null);
    }

    public void setText(CharSequence text){
        mTextView.setText(text);
    }

    public CharSequence getText(){
        return mTextView.getText();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mClickListener=l;
        // The caller's listener runs before the toggle, so it still sees the old orientation in
        // mCheckedOrientation.
        super.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                if(mClickListener!=null){
                    mClickListener.onClick(view);
                }
                // Any stored value other than Down, including an unexpected one passed to
                // setCheckedOrientation, flips to Down here.
                if(mCheckedOrientation==Down) {
                    mCheckedOrientation = Up;
                }
                else {
                    mCheckedOrientation = Down;
                }
                // A click always reports a change, because the toggle guarantees a new value.
                _setCheckedOrientation(mCheckedOrientation);
            }
        });
    }





    public void setCheckedOrientation(int orientation){
        if(orientation!=mCheckedOrientation){
            // The value is stored as given; refreshView treats anything other than Up as Down when
            // tinting.
            _setCheckedOrientation(orientation);
        }
    }

    private void _setCheckedOrientation(int orientation) {
        mCheckedOrientation=orientation;
        refreshView(orientation);
        if(mOnCheckedChangeWidgetListener!=null) {
            mOnCheckedChangeWidgetListener.onCheckedChanged(this, orientation);
        }
    }

    private void refreshView(int checkedOrientation) {

        // The drawables are set again on every refresh, then SRC_IN tinting recolours only the
        // opaque pixels of the checked arrow while the other arrow's filter is cleared.
        mUpImageView.setImageResource(mUpImageRes);
        mDownImageView.setImageResource(mDownImageRes);

        if (checkedOrientation != Up) {
            mDownImageView.setColorFilter(mCheckedImageBgTint, PorterDuff.Mode.SRC_IN);
            mUpImageView.clearColorFilter();
        } else {
            mUpImageView.setColorFilter(mCheckedImageBgTint, PorterDuff.Mode.SRC_IN);
            mDownImageView.clearColorFilter();
        }
    }


    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener onCheckedChangeListener){
        mOnCheckedChangeWidgetListener=onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{
        public void onCheckedChanged(DropUpDownRadioButton widget, @Orientation int orientation);
    }

    /**
     * Orientation codes; 1 is the only value treated as Up anywhere in this class.
     */
    public static final int Up=1;
    public static final int Down=2;

    /**
     * Marks orientation parameters; with CLASS retention the annotation is kept in class files but
     * is not visible at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Orientation{}
}
