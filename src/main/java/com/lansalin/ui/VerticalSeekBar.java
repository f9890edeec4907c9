package com.lansalin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AbsSeekBar;
import android.widget.SeekBar;

/**
 * Draws and drives a standard seek bar turned upright. Sizes are swapped for layout, the canvas is
 * rotated for drawing, touch position is mapped from the vertical axis and D-pad keys are
 * remapped, so the bottom end is progress 0 and the top is the maximum.
 */
public class VerticalSeekBar extends AbsSeekBar implements SeekBar.OnSeekBarChangeListener{
	private int measuredWidth, measuredHeight;
	
	public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }
 
    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
 
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped before the base class sees them, so it lays the track out
        // along the view's height.
        super.onSizeChanged(h, w, oldw, oldh);
    }
 
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed at 28 by 100 pixels, whatever the measure specs request; onDraw relies on
        // measuredHeight matching this.
        measuredWidth = 28;
        measuredHeight = 100;
        setMeasuredDimension(measuredWidth,measuredHeight);
    }
 
    protected void onDraw(Canvas c) {
    	// Rotating by -90 degrees and shifting by the height brings the horizontally drawn bar
    	// into the view's upright bounds, with its start at the bottom.
    	c.rotate(-90);
        c.translate(-measuredHeight, 0);
        super.onDraw(c);
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
 
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            setPressed(true);
           
            final SeekBarPressListener cl = pressListener;
            if (cl != null) {
            }
           
            setProgressFromTouch(event);
            break;
        case MotionEvent.ACTION_MOVE:
            setProgressFromTouch(event);
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over the gesture while the user drags.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
         
            break;
        case MotionEvent.ACTION_UP:
        	// Falls through to the cancel case, so the pressed state is cleared on release too.
        	setProgressFromTouch(event);
            
        case MotionEvent.ACTION_CANCEL: 
            final SeekBarPressListener cl1 = pressListener;
            if (cl1 != null) {
            }         
            setPressed(false);
            break;
        }
        return true;
    }
 
    
    @Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
    	Log.e("progress------>", progress+"");
		
	}
 
	/**
	 * Maps touch y to progress: e.g. height 100 with 10 px padding top and bottom gives 80 usable
	 * pixels, and y 50 gives (100-10-50)/80 = 0.5. A y below the bottom padding gives 0, and a y
	 * above the top padding gives the maximum.
	 */
	private void setProgressFromTouch(MotionEvent event) {
        int height = getHeight();
        int available = height - getPaddingBottom() - getPaddingTop();
        int y = (int) event.getY();
        float scale;
        if (y > height - getPaddingBottom()) {
            scale = 0.0f;
        } else if (y < getPaddingTop()) {
            scale = 1.0f;
        } else {
            scale = (float)(height - getPaddingBottom() - y) / (float)available;
        }
        setProgress((int)(scale * getMax()));
    }
 
    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Arrow keys are swapped to match the rotated axis: up becomes right, down becomes left,
		// left becomes down and right becomes up. The new event goes straight to this view's key
		// callbacks, not back through dispatchKeyEvent, and key-up events return false.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			KeyEvent newEvent = null;
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_DOWN);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_UP);
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_RIGHT);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_LEFT);
				break;
			default:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						event.getKeyCode());
				break;
			}

			return newEvent.dispatch(this);
		}
		return false;
	}

	private SeekBarPressListener pressListener;

	@Override
	public void setThumb(Drawable thumb) {
		thumbDrawable = thumb;
		super.setThumb(thumb);
	}

	private Drawable thumbDrawable;
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
