package com.lansalin.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import com.lansalin.R;
import com.lansalin.adapter.ListItemAdapter;
import com.lansalin.entity.ItemRegistry;
import com.lansalin.entity.ListEntry;

/**
 * A list fragment showing the node types. The clicked entry is marked with a
 * focus image.
 * <p/>
 * Activities containing this fragment MUST implement the {@link Refreshable}
 * interface.
 */
public class NodeTypeListFragment extends ListFragment {

	/**
	 * Callbacks used when this fragment is not attached to an activity.
	 */
	private static Refreshable dummyCallbacks = new NoOpRefreshable();

	public ArrayList nodeTypes = new ArrayList(); 

	/**
	 * The serialization (saved instance state) Bundle key representing the
	 * activated item position.
	 */
	private static final String STATE_ACTIVATED_POSITION = "activated_nodetype_position";

	/**
	 * The fragment's current callback object, which is notified of list item
	 * clicks.
	 */
	private Refreshable callbacks = dummyCallbacks;

	/**
	 * The current activated item position.
	 */
	private int activatedPosition = ListView.INVALID_POSITION;

	protected ListItemAdapter adapter;

	/**
	 * Replaces the no-op callbacks with the host activity. A host that is not a Refreshable fails
	 * here, when attached, rather than at the first click.
	 */
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof Refreshable)) {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}

		callbacks = (Refreshable) activity;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter is built on the shared ItemRegistry.items list. Click handling indexes that
		// same list by position, so both must stay the same list.
		adapter = new ListItemAdapter(this.getActivity(), ItemRegistry.items);
		setListAdapter(adapter); 
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Restore the previously serialized activated item position.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
			int savedPos = savedInstanceState
					.getInt(STATE_ACTIVATED_POSITION);
			
			// A saved INVALID_POSITION unchecks the current position, and any other saved value
			// checks that row. Either way, the saved value becomes the activated position.
			if (savedPos == ListView.INVALID_POSITION) {
				getListView().setItemChecked(activatedPosition, false);
			} else {
				getListView().setItemChecked(savedPos, true);
			}
			activatedPosition = savedPos;
		}
	}

	@Override
	public final void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		String name = ((ListEntry) ItemRegistry.items.get(position)).name;
		callbacks.refresh();
		
		// Walks only the child views currently attached to the list. The child that shows the
		// clicked position (child i shows position first visible + i) gets the focus image, and
		// every other child has its image cleared with resource 0.
		for(int i = 0; i < listView.getChildCount(); i++) {
			// Every row layout must contain an ImageView with id item_image, or this cast or the
			// next call fails.
			ImageView iv = (ImageView) listView.getChildAt(i).findViewById(R.id.item_image);
			if(i == position - listView.getFirstVisiblePosition())
				iv.setImageResource(R.drawable.title_focus);
			else
				iv.setImageResource(0);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only a real position is written. With nothing activated the key is absent, so the
		// restore in onViewCreated is skipped.
		if (activatedPosition != ListView.INVALID_POSITION) {
			// Serialize and persist the activated item position.
			outState.putInt(STATE_ACTIVATED_POSITION, activatedPosition);
		}
	}

	@Override
	public final void onDetach() {
		// Falls back to the no-op callbacks, so later refresh calls do not reach an activity that
		// has already been passed to this fragment.
		super.onDetach();

		// Reset the active callbacks interface to the dummy implementation.
		callbacks = dummyCallbacks;
	}

}
