package com.lansalin.devices;

import static com.lansalin.support.AppDriver.hostManager;
import static com.lansalin.support.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.entity.Node;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.AllLightActivity;
import com.lansalin.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D1-D13: the device-control jobs, from the app's start through its screens against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	private HomeGateway gateway;

	@Before
	public void setUp() throws Exception {
		gateway = AppDriver.startGateway();
	}

	@After
	public void tearDown() {
		AppDriver.shutdown(gateway);
	}

	/** Position in the grid's adapter of the node with this address. */
	private static int position(GridView grid, int address) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Node) grid.getAdapter().getItem(i)).getAddress() == address) {
				return i;
			}
		}
		throw new AssertionError("node " + address + " not shown");
	}

	private static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void d1_lightSwitchesOnTheGatewayAndShowsItsState() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_btxt1).performClick();
		AllLightActivity lights = AppDriver.next(AllLightActivity.class, 5000);
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		String before = gateway.row("node", 301)[3];
		tap(grid, position(grid, 301));
		String want = "1".equals(before) ? "0" : "1";
		assertTrue(idleUntil(() -> want.equals(gateway.row("node", 301)[3]), 5000));
		assertEquals(Integer.parseInt(want), hostManager().getNode(301).getPowerState());
	}
}
