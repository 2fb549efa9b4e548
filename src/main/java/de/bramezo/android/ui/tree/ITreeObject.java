/*
 * Tree node contract: expansion flag, parent link and indexed children, used to flatten and indent
 * rows.
 */
package de.bramezo.android.ui.tree;

public interface ITreeObject
{
	public boolean isExpanded();
	public void setExpanded(boolean expanded);
	
	public void addChild(ITreeObject value);
	public ITreeObject getParent();
	public int getChildCount();
	public ITreeObject getChild(int index);
	
}
