/*
 * Starts the example activity under Robolectric and finds the tree as the first child of the
 * content frame. It then checks that one click on Apples both expands it and sets the title.
 */
package de.bramezo.android.ui.tree.example;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;

import de.bramezo.android.ui.tree.Tree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TreeExampleActivityTest
{
	@Test
	public void clickingARowOpensItAndShowsItInTheTitle()
	{
		TreeExampleActivity activity = Robolectric.buildActivity(TreeExampleActivity.class).setup().get();
		Tree tree = (Tree) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ListView list = (ListView) tree.getChildAt(0);
		// Three rows at start: Fruit, Apples and Pears.
		assertEquals(3, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("Apples", activity.getTitle().toString());
		// Clicking row 1 (Apples) expands it and adds Boskoop and Elstar, so 3 + 2 = 5 rows.
		assertEquals(5, list.getAdapter().getCount());
	}
}
