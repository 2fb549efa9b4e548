/*
 * Checks, under Robolectric, that the row view shows an expansion handle at child 0 and the node's
 * text at child 1. It also checks that the handle changes from plus to minus once an expanded node
 * is handed in, and that text and colour can be set straight on the view.
 */
package de.bramezo.android.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultRendererViewTest
{
	@Test
	public void showsTheHandleForTheExpansionBesideTheText()
	{
		DefaultRendererView view = new DefaultRendererView(RuntimeEnvironment.getApplication());
		TextView handle = (TextView) view.getChildAt(0);
		TextView text = (TextView) view.getChildAt(1);
		TreeObject<String> node = new TreeObject<String>("node");

		view.setTreeObject(node);
		// The handle's left compound drawable shows whether the node is collapsed, and a new node
		// starts collapsed.
		assertTrue(handle.getCompoundDrawables()[0] instanceof DefaultRendererView.PlusDrawable);
		assertEquals("node", text.getText().toString());

		node.setExpanded(true);
		// The node is handed in again after expanding, so the view reads its state anew before the
		// handle is checked.
		view.setTreeObject(node);
		assertEquals(DefaultRendererView.MinusDrawable.class, handle.getCompoundDrawables()[0].getClass());

		view.setText("other");
		assertEquals("other", text.getText().toString());

		// "#FF0000" parses to the same value as Color.RED, so an exact comparison works.
		view.setColor("#FF0000");
		assertEquals(Color.RED, text.getCurrentTextColor());
	}
}
