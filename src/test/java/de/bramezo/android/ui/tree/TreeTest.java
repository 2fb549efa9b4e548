/*
 * Drives a Tree under Robolectric through its inner ListView, using a fixed four-node fixture
 * built in the constructor. JUnit creates a new instance for each test, so every test starts from
 * that same fixture. Rows are read back from the adapter as "text@leftPadding", so each expected
 * string checks both the depth-first order and the indent of 20 per level. Clicks go through
 * performItemClick, so the tree's own item-click handling runs.
 */
package de.bramezo.android.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreeTest
{
	private final Tree tree = new Tree(RuntimeEnvironment.getApplication(), null);
	/**
	 * The list is fetched once, so the tests assume the tree keeps the same ListView across
	 * setRoot and setRootVisible calls.
	 */
	private final ListView list = (ListView) tree.getChildAt(0);

	private TreeObject<String> root = new TreeObject<String>("a");
	private TreeObject<String> b = new TreeObject<String>("b");
	private TreeObject<String> c = new TreeObject<String>("c");
	private TreeObject<String> d = new TreeObject<String>("d");

	public TreeTest()
	{
		// a > (b > d), c; a and b expanded, c collapsed with a child
		root.addChild(b);
		root.addChild(c);
		b.addChild(d);
		// c gets a child only so that expanding it by a click has a row to reveal.
		c.addChild(new TreeObject<String>("hidden"));
		root.setExpanded(true);
		b.setExpanded(true);
	}

	/** Each row as "text@padding". */
	private String rows()
	{
		ListAdapter adapter = list.getAdapter();
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < adapter.getCount(); i++)
		{
			// A null convertView makes the adapter build a fresh row for each position, so reading
			// one row cannot change another.
			DefaultRendererView row = (DefaultRendererView) adapter.getView(i, null, list);
			sb.append(((TextView) row.getChildAt(1)).getText()).append('@').append(row.getPaddingLeft()).append(' ');
		}
		return sb.toString().trim();
	}

	private void click(int position)
	{
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void showsTheVisibleNodesDepthFirstIndentedByDepth()
	{
		// Before any root is set, the list already shows a single "Root" row with no indent.
		assertEquals("Root@0", rows());
		tree.setRoot(root);
		assertEquals("a@0 b@20 d@40 c@20", rows());
	}

	@Test
	public void reusesTheRowViewItIsHanded()
	{
		View row = list.getAdapter().getView(0, null, list);
		assertSame(row, list.getAdapter().getView(0, row, list));
	}

	@Test
	public void clickTogglesTheNodeThenTellsTheListener()
	{
		tree.setRoot(root);
		// In "a b d c" position 3 is c; expanding it adds its child at depth 2, which gives
		// padding 40.
		click(3);
		assertTrue(c.isExpanded());
		assertEquals("a@0 b@20 d@40 c@20 hidden@40", rows());

		final Object[] seen = new Object[3];
		tree.setTreeListener(new TreeListener()
		{
			@Override
			public void treeItemClicked(Tree t, ITreeObject object)
			{
				seen[0] = t;
				seen[1] = object;
				seen[2] = object.isExpanded();
			}
		});
		// Position 1 is b. The listener sees it already collapsed (seen[2] is false), so the
		// toggle happens before the listener is told, and d leaves the list.
		click(1);
		assertSame(tree, seen[0]);
		assertSame(b, seen[1]);
		assertEquals(false, seen[2]);
		assertEquals("a@0 b@20 c@20 hidden@40", rows());
	}

	@Test
	public void hiddenRootListsItsChildrenFromTheLeftEdge()
	{
		root.setExpanded(false);
		tree.setRoot(root);
		tree.setRootVisible(false);
		// With the root hidden, its children show at padding 0 even though the root was collapsed.
		assertEquals("b@0 d@20 c@0", rows());
		root.setExpanded(false);
		tree.setRoot(root);
		// Setting a root while the root is hidden leaves that root expanded, so its children stay
		// listed.
		assertTrue(root.isExpanded());
		assertEquals("b@0 d@20 c@0", rows());
		tree.setRootVisible(true);
		assertEquals("a@0 b@20 d@40 c@20", rows());
	}
}
