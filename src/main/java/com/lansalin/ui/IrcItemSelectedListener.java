/*
 * Acts on a selection in the owning activity's IR key list. It restyles the selected row's text,
 * maps the position to an IR code number, and then either learns or sends that code through the
 * activity's hostManager. The device argument is the activity's selectedIndex, which holds
 * whatever the last device-row tap stored. studyMode is read at each selection and decides whether
 * the code is learned or sent.
 */
package com.lansalin.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

final class IrcItemSelectedListener implements AdapterView.OnItemSelectedListener{

  final IrcControlActivity ownerActivity;

  IrcItemSelectedListener(IrcControlActivity irctrlActivity){
   ownerActivity=irctrlActivity;
  }
	/**
	 * Android calls this only when the selection changes, so choosing the same key twice in a row
	 * learns or sends only once.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// The row view is cast to TextView, so the list's rows must be TextViews or this throws
		// ClassCastException.
		TextView item = (TextView) view;
		// A null view only skips the styling; the IR step below still runs.
		if (item != null) {
			// Text size in pixels is the screen width divided by 50; for example, a 1000 px wide
			// screen gives 20 px text.
			item.setTextSize(TypedValue.COMPLEX_UNIT_PX,  IrcControlActivity.screenWidth /50);
			item.setTextColor(ownerActivity.getResources().getColor(R.color.black));
		}
		System.out.println(position + "++++++++");
		// Positions 1 to 17 map to code position + 9, so position 1 gives code 10 and position 17
		// gives code 26. Position 0, and any position above 17, has no case, so selecting it does
		// nothing beyond the styling.
		switch (position) {
		case 1:
			// In study mode, learnIrCode receives the selected device index and the code;
			// otherwise sendIrCode receives the same two arguments. Because the flag is read here
			// on each call, changing it affects only later selections.
			if (ownerActivity.studyMode) {
				// A failure is only printed. The selection still completes and nothing
				// is retried.
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 10);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					// Sending follows the same rule as learning: a RuntimeException is printed,
					// and the selection ends normally.
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 10);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			// Each case ends in break; without it, a selection would also learn or send the next
			// position's code.
			break;

		// Position 2 follows the same learn-or-send pattern with code 11. Only the code number
		// changes from case to case.
		case 2:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 11);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 11);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 3:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 12);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 12);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 4:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 13);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 13);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 5:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 14);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 14);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;

		// Position 6 gives code 15, which is still position + 9.
		case 6:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 15);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 15);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 7:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 16);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 16);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 8:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 17);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 17);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 9:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 18);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 18);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		// Position 10 gives code 19. The offset stays at 9 across all cases, so the codes run from
		// 10 to 26 without a gap.
		case 10:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 19);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 19);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 11:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 20);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 20);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 12:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 21);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 21);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 13:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 22);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 22);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 14:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 23);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 23);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case 15:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 24);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 24);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;

		// Position 16 gives code 25.
		case 16:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 25);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 25);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		// Position 17 is the last case and uses code 26. In a list with more than 18 entries, the
		// extra rows trigger no IR action.
		case 17:
			if (ownerActivity.studyMode) {
				try {
					ownerActivity.hostManager.learnIrCode(ownerActivity.selectedIndex, 26);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					ownerActivity.hostManager.sendIrCode(ownerActivity.selectedIndex, 26);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}

			break;

		}

	}
	/**
	 * Losing the selection needs no IR action, so this is left empty.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
