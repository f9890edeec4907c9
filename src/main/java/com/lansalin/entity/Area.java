/*
 * Groups the nodes of one room, keeping each node both in a flat list and in a per-type list keyed
 * by the node's type number. addNode fills both collections together and getNodes reads from one
 * or the other, so nodes must be added through addNode for the two views to stay in step.
 */
package com.lansalin.entity;

import android.util.Log;

import com.lansalin.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Area implements Serializable {
	private int id;
	private String name;
	private List appliances;
	private int imageRes = R.drawable.myroom_pic;
	public ArrayList nodes = new ArrayList();
	/**
	 * Maps a node type number to the ArrayList of that type's nodes; the type is autoboxed to an
	 * Integer key.
	 */
	public Map nodesBySubsys = new HashMap();

	public static void initialize() {
	}

	
	
	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	

	public final void addNode(Node wsNode) {
		Log.d("Area", "Node :" + wsNode.getAddress() + " was added into the room :" + this.name);
		this.nodes.add(wsNode);
		ArrayList subsysNodes = (ArrayList) this.nodesBySubsys.get(wsNode.getNodeType());
		// The per-type list is created on the first node of a given type.
		if (subsysNodes == null) {
			subsysNodes = new ArrayList();
			this.nodesBySubsys.put(wsNode.getNodeType(), subsysNodes);
		}
		subsysNodes.add(wsNode);
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
        return this.name;
    }
	
	public final void setImageRes(int imageRes){
		this.imageRes = imageRes;
	}

	public final int getImageRes() {
        return this.imageRes;
    }
	

	public final List getNodes(int subsys) {
		// -1 selects every node; any other value is looked up as a type key, which gives null when
		// no node of that type was added. Both paths hand back the internal list itself, so
		// changes made by the caller alter this area.
		if (subsys == -1) {
			Log.d("Area" ,"get all nodes : " + nodes.size() + " in room :" + id);
	        return this.nodes;
	    } else {
	    	Log.d("Area","get nodes of the subsys : " + subsys);
	        return (ArrayList) this.nodesBySubsys.get(subsys);
	    }
	}

	@Override
	public final String toString() {
		return "Area [id=" + id + ", name=" + name + ", images="
				+ imageRes + ", appliances=" + appliances + "]";
	}
	
	
}
