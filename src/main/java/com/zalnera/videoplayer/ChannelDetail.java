package com.zalnera.videoplayer;

/**
 * A channel with its details; one that is not selectable hides the share button.
 */
public class ChannelDetail extends ChannelInfo {
	private static final long serialVersionUID = 1L;
	private boolean selectable = true;

	public ChannelDetail(long id) {
		super(id);
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}
}
