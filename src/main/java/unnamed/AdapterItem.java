/*
 * Mutable holder for one adapter-view item: the adapter view, the item's view, its position and
 * its id, set by the four-argument constructor or the setters and returned as stored by the
 * getters.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class AdapterItem{
	public AdapterView<?> adapterView;

	public int position;

	public long itemId;

	public View view;

	public AdapterView<?> getAdapterView()
	{	return adapterView;
	}

	public int getPosition()
	{	return position;
	}

	public long getItemId()
	{	return itemId;
	}

	public View getView()
	{	return view;
	}

	public void setAdapterView(AdapterView<?> adapterView)
	{	this.adapterView = adapterView;
	}

	public void setPosition(int position)
	{	this.position = position;
	}

	public void setItemId(long itemId)
	{	this.itemId = itemId;
	}

	public void setView(View view)
	{	this.view = view;
	}

	/**
	 * Leaves both references null and the position and id zero until they are set.
	 */
	public AdapterItem(){
		/* empty */
	}

	public AdapterItem(AdapterView<?> mAdapterView, View mView, int mPosition, long mItemId){
		adapterView = mAdapterView;
		view = mView;
		position = mPosition;
		itemId = mItemId;
	}
}
