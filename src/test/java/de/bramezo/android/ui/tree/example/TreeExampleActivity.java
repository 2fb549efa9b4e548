/*
 * Builds a small fruit tree in code and expands only the root, so Apples' two children start
 * hidden. The tree becomes the whole content view, and a listener puts the clicked node's text
 * into the activity title.
 */
package de.bramezo.android.ui.tree.example;

import android.app.Activity;
import android.os.Bundle;

import de.bramezo.android.ui.tree.ITreeObject;
import de.bramezo.android.ui.tree.Tree;
import de.bramezo.android.ui.tree.TreeListener;
import de.bramezo.android.ui.tree.TreeObject;

/**
 * Example: what an app does with the tree. Builds a few nodes in code, shows them and puts the
 * clicked node in the title.
 */
public class TreeExampleActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Tree tree = new Tree(this, null);
		TreeObject<String> root = new TreeObject<String>("Fruit");
		TreeObject<String> apples = new TreeObject<String>("Apples");
		apples.addChild(new TreeObject<String>("Boskoop"));
		apples.addChild(new TreeObject<String>("Elstar"));
		root.addChild(apples);
		root.addChild(new TreeObject<String>("Pears"));
		// Only Fruit is expanded, so the first rows are Fruit, Apples and Pears.
		root.setExpanded(true);
		tree.setRoot(root);
		tree.setTreeListener(new TreeListener()
		{
			@Override
			public void treeItemClicked(Tree tree, ITreeObject object)
			{
				// The node's toString gives its user object's text, so the title shows the label
				// of the clicked row.
				setTitle(object.toString());
			}
		});
		setContentView(tree);
	}
}
