/*
 * Shows a tree of ITreeObject nodes as a flat ListView. The inner adapter walks from the root
 * through expanded nodes only, keeps the rows in that order, and indents each row by its depth. A
 * row click flips the node's expansion, rebuilds the rows and then informs the TreeListener. The
 * rootVisible flag is shared with the adapter: when it is false, the root row is skipped and
 * indentation shifts one level left.
 */
package de.bramezo.android.ui.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class Tree extends FrameLayout
{
	private TreeListView list;
	
	private boolean rootVisible;
	private TreeListener listener;

	public Tree(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		list = new TreeListView(context);
		list.setDivider(null);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				ITreeObject to = (ITreeObject)parent.getItemAtPosition(position);
				if(to != null)
				{
					// Leaves flip too; with no children, only their handle icon changes.
					to.setExpanded(!to.isExpanded());
					TreeListAdapter adapter = (TreeListAdapter) list.getAdapter();
					if(adapter != null)
					{
						adapter.doFilter();
					}
				}
				notifyClick(to);
			}
		});
		// This must run before setRoot, which reads rootVisible. No adapter exists yet, so both
		// calls only set flags.
		setRootVisible(true);
		// A default root labeled "Root" is installed; callers replace it through setRoot.
		TreeObject root = new TreeObject<String>("Root");
		setRoot(root);
		TreeListAdapter adapter = new TreeListAdapter(root);
		list.setAdapter(adapter);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
		addView(list, params);
	}

	protected void notifyClick(ITreeObject to)
	{
		if(listener != null)
		{
			listener.treeItemClicked(this, to);
		}
	}

	public void setTreeListener(TreeListener listener)
	{
		this.listener = listener;
	}

	public void setRootVisible(boolean rootVisible)
	{
		this.rootVisible = rootVisible;
		TreeListAdapter adapter = (TreeListAdapter) list.getAdapter();
		if(adapter != null)
		{
			// As in setRoot, a hidden root must be expanded or nothing would be listed.
			if(!rootVisible)
			{
				adapter.root.setExpanded(true);
			}
			adapter.doFilter();
		}
	}
	
	public void setRoot(ITreeObject root)
	{
		if(!this.rootVisible)
		{
			root.setExpanded(true);
		}
		TreeListAdapter adapter = (TreeListAdapter) list.getAdapter();
		if(adapter != null)
		{
			adapter.setRoot(root);
			adapter.doFilter();
		}
	}

	/**
	 * The adapter calls this for each row and reuses convertView only when it is already a
	 * DefaultRendererView. A subclass may override it to render rows differently.
	 */
	public View getView(View convertView, ITreeObject value)
	{
		DefaultRendererView rview;
		if(convertView != null && convertView instanceof DefaultRendererView)
		{
			rview = (DefaultRendererView) convertView;
		} else
		{
			rview = new DefaultRendererView(getContext());
		}
		rview.setTreeObject(value);
		return rview;
	}
	
	class TreeListView extends ListView
	{

		public TreeListView(Context context)
		{
			super(context);
		}

	}


	class TreeListAdapter extends BaseAdapter
	{
		private List<ITreeObject> objects = new ArrayList<ITreeObject>();
		private ITreeObject root;
		private Stack<ITreeObject> stack = new Stack<ITreeObject>();

		public TreeListAdapter(ITreeObject root)
		{
			setRoot(root);
		}
		
		public void setRoot(ITreeObject root)
		{
			this.root = root;
			doFilter();
		}
		
		@Override
		public int getCount()
		{
			return objects.size();
		}
		
		// Flattens the visible part of the tree (expanded nodes only) in depth-first order
		private void doFilter()
		{
			objects.clear();
			// Children are pushed last to first, so child 0 is popped first. For example, root
			// with children A and B, and A expanded with A1, gives root, A, A1, B.
			stack.push(root);
			while(!stack.isEmpty())
			{
				ITreeObject to = stack.pop();
				if(to.isExpanded())
				{
					for(int i=to.getChildCount()-1 ; i>= 0; i--)
					{
						stack.push(to.getChild(i));
					}
				}
				// The root's children are pushed before this skip, so a hidden root still lists
				// its subtree.
				if(!rootVisible && to == root)
				{
					continue;
				}
				objects.add(to);
			}
			stack.clear();
			notifyDataSetChanged();
		}
		
		@Override
		public Object getItem(int position)
		{
			return objects.get(position);
		}
		
		@Override
		public long getItemId(int position)
		{
			// Ids are positions, so they change whenever doFilter reorders rows.
			return position;
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ITreeObject value = (ITreeObject) getItem(position);
			View v = Tree.this.getView(convertView, value);
			// Each ancestor adds 20 px. A1 under A under root gets 40, or 20 when the root is
			// hidden.
			int left = 0;
			ITreeObject to = value.getParent();
			while(to != null)
			{
				left += 20;
				to = to.getParent();
			}
			if(!rootVisible)
			{
				left -= 20;
			}
			v.setPadding(left, 0, 0, 0);
			return v;
		}

		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();
		}

	}

}
