package de.bramezo.android.ui.tree;

/**
 * Called after every row click, once the node's expansion has toggled.
 */
public interface TreeListener
{
	public void treeItemClicked(Tree tree, ITreeObject object);
}
