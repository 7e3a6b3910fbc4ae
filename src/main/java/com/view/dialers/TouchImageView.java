/*
 * One Matrix holds the picture's placement. fit resets it to a centred fit, pinches scale it, and
 * one-finger drags translate it. Every gesture change passes through moved, which applies the
 * matrix to the view and then calls the callback.
 */
package com.view.dialers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Crop view of the photo dialogs: an ImageView whose picture the user drags and pinch-zooms.
 */
public class TouchImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	private final PointF last = new PointF();
	private ScaleGestureDetector scaleDetector;
	private DialerCallback moveCallback;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The MATRIX scale type makes the view draw with the image matrix; under any other type
		// the pan and zoom changes would have no effect.
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// postScale compounds the zoom about the fingers' focus point, so two steps of
				// factor 1.1 give 1.21 overall.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
						detector.getFocusX(), detector.getFocusY());
				moved();
				return true;
			}
		});
	}

	/**
	 * The callback told of every pan and zoom.
	 */
	public void setMoveCallback(DialerCallback callback) {
		moveCallback = callback;
	}

	/**
	 * A new picture starts fitted into the view.
	 */
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	private void fit() {
		Drawable picture = getDrawable();
		// Before layout the width is 0 and nothing is done; onSizeChanged calls fit again once the
		// size is known.
		if (picture != null && getWidth() > 0) {
			// CENTER keeps the aspect ratio: a 400x200 picture in a 200x200 view is scaled by 0.5
			// to 200x100 and placed 50 pixels down.
			matrix.setRectToRect(new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			setImageMatrix(matrix);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// This is the starting point, so the first move's delta is measured from where the
			// finger landed.
			last.set(event.getX(), event.getY());
		} else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			// the drag goes on from the finger that stays
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			last.set(event.getX(stays), event.getY(stays));
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
			// getX() with no index reads the first pointer, and last tracks that same finger.
			matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
			last.set(event.getX(), event.getY());
			moved();
		}
		// Returning true for every event keeps the rest of the gesture coming to this view.
		return true;
	}

	private void moved() {
		setImageMatrix(matrix);
		if (moveCallback != null) {
			moveCallback.onCallback();
		}
	}
}
