/*
 * Draws the bitmap as a circle filling the shorter side of the view, through a clamped
 * BitmapShader scaled to that size. Padding is not taken into account.
 */
package com.view.dialers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its bitmap scaled into the largest circle that fits the view.
 */
public class CircularImageView extends ImageView
{
	public CircularImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Drawable drawable = getDrawable();
		// A missing drawable fails instanceof, so null, non-bitmap drawables and empty bitmaps are
		// all drawn the plain ImageView way.
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable)drawable).getBitmap() == null)
		{
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
		float size = Math.min(getWidth(), getHeight());
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Matrix matrix = new Matrix();
		// Width and height are scaled separately, so a non-square bitmap is stretched: a 200x100
		// bitmap in a 100-pixel circle gets scales 0.5 and 1.0.
		matrix.setScale(size / bitmap.getWidth(), size / bitmap.getHeight());
		shader.setLocalMatrix(matrix);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);
		// The circle sits at the top-left square; in a 300x100 view its centre is (50, 50) with
		// radius 50.
		canvas.drawCircle(size / 2, size / 2, size / 2, paint);
	}
}
