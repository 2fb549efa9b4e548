/*
 * Renders one tree row as a horizontal pair: a handle showing a drawn plus or minus box for the
 * node's expansion state, followed by the node's label. setTreeObject picks the icon and the text.
 * Both icons paint in the label's current text color, so a color set through setColor also applies
 * to the box when it is next drawn.
 */
package de.bramezo.android.ui.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultRendererView extends LinearLayout
{
	private TextView handle;
	private TextView textview;

	public DefaultRendererView(Context context)
	{
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		textview = new TextView(context);
		handle = new TextView(context);
		// The handle gets 3 dp of space before the icon and 5 dp between the icon and the label.
		handle.setPadding(dpToPx(3), 0, dpToPx(5), 0);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(handle, params);
		addView(textview, params);
	}
	
	/**
	 * Scales dp by the logical density and rounds, e.g. 3 dp at density 2 gives 6 px.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		return Math.round(dp * displayMetrics.density);
	}


	public void setColor(String color)
	{
		// Color.parseColor accepts forms such as "#RRGGBB" or a color name, and throws
		// IllegalArgumentException for anything else.
		textview.setTextColor(Color.parseColor(color));
	}

	public void setTreeObject(ITreeObject value)
	{
		Drawable handleIcon = null;
		if(value.isExpanded())
		{
			handleIcon = new MinusDrawable();
		} else
		{
			handleIcon = new PlusDrawable();
		}
		// setCompoundDrawables uses the drawable's existing bounds, so without this call the 16 by
		// 16 icon would have no size.
		handleIcon.setBounds(0, 0, handleIcon.getIntrinsicWidth(), handleIcon.getIntrinsicHeight());
		handle.setCompoundDrawables(handleIcon, null, null, null);
		// The label is the node's toString, which for TreeObject is its user object.
		textview.setText(value.toString());
	}
	
	public void setText(String text)
	{
		textview.setText(text);
	}
	
	/**
	 * Outlines a 16 by 16 box and draws a horizontal bar inset 4 px from each side, running from
	 * x=4 to x=12 at y=8.
	 */
	class MinusDrawable extends Drawable
	{


		@Override
		public void draw(Canvas canvas)
		{
			// The paint is rebuilt on every draw, so the current text color is read at draw time.
			Paint paint = new Paint();
			paint.setStrokeWidth(2);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(textview.getCurrentTextColor());
			canvas.drawRect(0, 0, getIntrinsicWidth(), getIntrinsicHeight(), paint);
			canvas.drawLine(4, getIntrinsicHeight()/2, getIntrinsicWidth()-4,  getIntrinsicHeight()/2, paint);
		}

		@Override
		public int getOpacity()
		{
			// Only strokes are painted, so the row background shows through the rest of the box.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha)
		{
			
		}

		@Override
		public void setColorFilter(ColorFilter cf)
		{
		}
		
		@Override
		public int getIntrinsicWidth()
		{
			return 16; 
		}
		
		@Override
		public int getIntrinsicHeight()
		{
			return 16; 
		}
		
		@Override
		public int getMinimumWidth()
		{
			return 16;
		}
		
		@Override
		public int getMinimumHeight()
		{
			return 16;
		}
		
	}
	
	/**
	 * Adds a vertical bar at x=8 from y=4 to y=12 on top of the minus box, which turns it into a
	 * plus.
	 */
	class PlusDrawable extends MinusDrawable
	{
		@Override
		public void draw(Canvas canvas)
		{
			super.draw(canvas);
			Paint paint = new Paint();
			paint.setColor(textview.getCurrentTextColor());
			paint.setStrokeWidth(2);
			canvas.drawLine(getIntrinsicWidth()/2, 4, getIntrinsicWidth()/2, getIntrinsicHeight()-4, paint);
		}
	}


}
