/*
 * Checks the node model on its own: children keep the order they were added in and learn their
 * parent. A node without a user object prints like a plain Object.
 */
package de.bramezo.android.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TreeObjectTest
{
	@Test
	public void addChildKeepsOrderAndSetsTheParent()
	{
		TreeObject<String> parent = new TreeObject<String>("p");
		TreeObject<String> first = new TreeObject<String>("1");
		TreeObject<String> second = new TreeObject<String>("2");
		parent.addChild(first);
		parent.addChild(second);
		assertEquals(2, parent.getChildCount());
		assertSame(first, parent.getChild(0));
		assertSame(second, parent.getChild(1));
		assertSame(parent, second.getParent());
	}

	@Test
	public void toStringIsTheUserObjectsOrObjectsDefault()
	{
		assertEquals("42", new TreeObject<Integer>(42).toString());
		TreeObject<String> empty = new TreeObject<String>();
		// The expected text is built the way Object.toString builds it (class name, '@', hex hash
		// code), so an empty node must fall back to that form.
		assertEquals(TreeObject.class.getName() + "@" + Integer.toHexString(empty.hashCode()), empty.toString());
	}
}
