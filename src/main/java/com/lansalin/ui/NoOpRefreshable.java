/*
 * Refreshable whose refresh does nothing, for use wherever one is required but no update should
 * happen.
 */
package com.lansalin.ui;

final class NoOpRefreshable
	    implements Refreshable
	{

	    public final void refresh()
	    {
	    }

	    NoOpRefreshable()
	    {
	    }
	}
