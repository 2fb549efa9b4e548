/*
 * Default ITreeObject node: it holds an optional user object used as the row label, the children
 * in insertion order, and the expansion flag that Tree reads. New nodes start collapsed, so only
 * the root row shows until it is clicked.
 */
package de.bramezo.android.ui.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeObject<T> implements ITreeObject
{
	private ITreeObject parent;
	private List<ITreeObject> children = new ArrayList<ITreeObject>();
	private boolean expanded = false;
	private boolean selected = false;
	private T userObject;
	
	public TreeObject()
	{
		this(null);
	}
	
	public TreeObject(T userObject)
	{
		this.userObject = userObject;
	}

	@Override
	public int getChildCount()
	{
		return children.size();
	}

	@Override
	public ITreeObject getChild(int index)
	{
		return children.get(index);
	}

	@Override
	public void addChild(ITreeObject child)
	{
		// Duplicates are not checked, so adding a child twice lists it twice. Only TreeObject
		// children get their parent set here; other implementations keep their own parent link,
		// which drives indentation.
		children.add(child);
		if(child instanceof TreeObject)
		{
			((TreeObject)child).parent = this;
		}
	}

	@Override
	public ITreeObject getParent()
	{
		return parent;
	}

	@Override
	public String toString()
	{
		if(userObject != null)
		{
			return userObject.toString();
		}
		// With no user object, the label falls back to Object's class-name-and-hash form.
		return super.toString();
	}

	@Override
	public boolean isExpanded()
	{
		return expanded;
	}

	@Override
	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public T getUserObject()
	{
		return userObject;
	}

	public void setUserObject(T userObject)
	{
		this.userObject = userObject;
	}

}
